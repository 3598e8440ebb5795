/*
 * Covers the DLC calls against HykbDLC, whose static items, owners and pay switch each test fills
 * in. It checks the discount at start-up, purchases that are unpaid, paid or already owned,
 * refused purchases, ownership rechecks and the one-shot skip of the restart check.
 */
package com.galvirix.archvale.hykb;

import static org.junit.Assert.assertEquals;

import com.m3839.sdk.dlc.HykbDLC;
import com.m3839.sdk.dlc.bean.HykbDLCSkuInfo;
import com.m3839.sdk.login.HykbLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

public class DlcTest extends AuxTestBase {
	@Test
	public void startUpTakesTheDiscountFromTheStorePrice() {
		HostExample.setUpDevice(activity, "guest-1", 4L << 30);
		AuxActivity.AuxSdk_auxSdkInit();
		assertEquals(0, AuxActivity.AuxSdk_haveDiscount(), 0);
		// Each start-up reads the store again through HykbDLC.init. Price 12 gives a discount, and
		// replacing the one item with price 18 takes it away at the next start-up.
		HykbDLC.skus.add(new HykbDLCSkuInfo(AuxActivity.DLC_ID, "12"));
		AuxActivity.AuxSdk_auxSdkInit();
		assertEquals(1, AuxActivity.AuxSdk_haveDiscount(), 0);
		HykbDLC.skus.set(0, new HykbDLCSkuInfo(AuxActivity.DLC_ID, "18"));
		AuxActivity.AuxSdk_auxSdkInit();
		assertEquals(0, AuxActivity.AuxSdk_haveDiscount(), 0);
	}

	@Test
	public void buyDlcUnpaidThenPaidThenAlreadyOwned() {
		HykbDLC.skus.add(new HykbDLCSkuInfo(AuxActivity.DLC_ID, "18"));
		signIn("guest-1");
		AuxActivity.AuxSdk_RefreshRebuildTag();
		// pay is false, so HykbDLC.purchase fails as unpaid: nothing is bought, the buying flag is
		// back to 0, and the rebuild tag is set again.
		AuxActivity.AuxSdk_BuyDLC();
		assertEquals(0, AuxActivity.AuxSdk_isBuyEnd(), 0);
		assertEquals(0, AuxActivity.AuxSdk_IsBuying(), 0);
		assertEquals(1, AuxActivity.AuxSdk_IsRebuildMainMenu(), 0);
		// Now purchase succeeds and records the DLC as owned by guest-1. The third buy keeps the
		// end flag at 1, with no net error.
		HykbDLC.pay = true;
		AuxActivity.AuxSdk_BuyDLC();
		assertEquals(1, AuxActivity.AuxSdk_isBuyEnd(), 0);
		AuxActivity.AuxSdk_BuyDLC();
		assertEquals(1, AuxActivity.AuxSdk_isBuyEnd(), 0);
		assertEquals(0, AuxActivity.AuxSdk_IsNetBad(), 0);
		assertEquals(0, AuxActivity.AuxSdk_IsBuying(), 0);
	}

	@Test
	public void buyDlcWithNobodySignedInOrWhilePendingBuysNothing() throws Exception {
		// With nobody signed in, the buy sets the net-bad flag and leaves the buying flag at 0.
		HykbDLC.pay = true;
		AuxActivity.AuxSdk_BuyDLC();
		assertEquals(1, AuxActivity.AuxSdk_IsNetBad(), 0);
		assertEquals(0, AuxActivity.AuxSdk_IsBuying(), 0);
		signIn("guest-1");
		HykbDLC.skus.add(new HykbDLCSkuInfo(AuxActivity.DLC_ID, "18"));
		set("isBuying", true);
		ShadowToast.reset();
		AuxActivity.AuxSdk_BuyDLC();
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(0, AuxActivity.AuxSdk_isBuyEnd(), 0);
	}

	@Test
	public void recheckAnswersOwnershipAndAFailureClearsIt() {
		signIn("guest-1");
		HykbDLC.owned.put("guest-1", Set.of(AuxActivity.DLC_ID));
		AuxActivity.AuxSdk_reCheckDLCBuyEnd();
		assertEquals(1, AuxActivity.AuxSdk_isBuyEnd(), 0);
		// Signing out makes HykbDLC.query fail, which clears ownership and sets the net-bad flag.
		HykbLogin.user = null;
		AuxActivity.AuxSdk_reCheckDLCBuyEnd();
		assertEquals(0, AuxActivity.AuxSdk_isBuyEnd(), 0);
		assertEquals(1, AuxActivity.AuxSdk_IsNetBad(), 0);
	}

	@Test
	public void restartRechecksTheDlcExceptOnceWhenTheGameSaysNot() {
		signIn("guest-1");
		AuxActivity.AuxSdk_RefreshRebuildTag();
		// The skip holds for one onRestart only: the first leaves the tag at 0, and the second
		// sets it.
		AuxActivity.AuxSdk_SetNotCheckRebuildMainMenu();
		ext.onRestart();
		assertEquals(0, AuxActivity.AuxSdk_IsRebuildMainMenu(), 0);
		ext.onRestart();
		assertEquals(1, AuxActivity.AuxSdk_IsRebuildMainMenu(), 0);
	}
}
