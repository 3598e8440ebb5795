package com.galvirix.archvale.hykb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.m3839.sdk.dlc.HykbDLC;
import com.m3839.sdk.dlc.bean.HykbDLCSkuInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuxServicesTest extends AuxTestBase {
	@Test
	public void startUpWithoutTheHykbAppStartsNoBilling() {
		HykbDLC.skus.add(new HykbDLCSkuInfo(AuxActivity.DLC_ID, "12"));
		AuxActivity.AuxSdk_auxSdkInit();
		assertEquals(0, AuxActivity.AuxSdk_isAuxAppDown(), 0);
		assertEquals(0, AuxActivity.AuxSdk_haveDiscount(), 0);
	}

	@Test
	public void startUpWarnsAtTwoGibibytesOfFreeMemoryOrLess() {
		// 2L << 30 is 2147483648 bytes. One byte more shows no toast, while exactly that much at
		// the second start-up warns, so the limit is inclusive.
		HostExample.setUpDevice(activity, "guest-1", (2L << 30) + 1);
		AuxActivity.AuxSdk_auxSdkInit();
		assertEquals(1, AuxActivity.AuxSdk_isAuxAppDown(), 0);
		assertNull(ShadowToast.getTextOfLatestToast());
		HostExample.setUpDevice(activity, "guest-1", 2L << 30);
		AuxActivity.AuxSdk_auxSdkInit();
		assertEquals("当前游戏运行内存不足，请清理后台后再次尝试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void activationCodeIsRefused() {
		signIn("guest-1");
		AuxActivity.AuxSdk_auxSdkCheckActivationCode();
		assertEquals(0, AuxActivity.AuxSdk_isAuxActivation(), 0);
	}

	@Test
	public void giftCodeIsRefused() {
		assertEquals(0, AuxActivity.AuxSdk_auxSdkIsCheckGiftCode(), 0);
		signIn("guest-1");
		AuxActivity.AuxSdk_auxSdkCheckGiftCode();
		assertEquals(0, AuxActivity.AuxSdk_auxSdkIsCheckGiftCode(), 0);
		assertEquals(0, AuxActivity.AuxSdk_auxCheckGiftEnd(), 0);
	}

	@Test
	public void pagesShowTheirPageAndPosition() {
		// openPageDetail and joinQQGroup toast on the activity HykbAuxSDK saved at init, so init
		// must come first.
		AuxActivity.AuxSdk_auxSdkInit();
		// 3.9 shows page 3: the fraction is dropped, not rounded.
		AuxActivity.AuxSdk_auxSdkOpenPageDetail(3.9);
		assertEquals("page detail 3", ShadowToast.getTextOfLatestToast());
		AuxActivity.AuxSdk_openBizDialog(5);
		assertEquals("marketing dialog 5", ShadowToast.getTextOfLatestToast());
		AuxActivity.AuxSdk_openCommentDialog();
		assertEquals("comment dialog", ShadowToast.getTextOfLatestToast());
		AuxActivity.AuxSdk_joinQQGroup();
		assertEquals("QQ group", ShadowToast.getTextOfLatestToast());
	}
}
