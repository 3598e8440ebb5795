/*
 * Plays one session from start to end and prints each answer as a line, for reading rather than
 * asserting. It does not extend AuxTestBase, so it builds its own activity and device. The print
 * helpers read Robolectric's shadows: the latest toast, and the next activity started by
 * RunnerActivity.CurrentActivity, which building the activity sets. setUpDevice is also the device
 * set-up that the tests share.
 */
package com.galvirix.archvale.hykb;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.m3839.sdk.dlc.HykbDLC;
import com.m3839.sdk.dlc.bean.HykbDLCSkuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the engine's runner and the player. It builds the runner activity, sets up the
 * device, creates the extension, forwards activity events, then calls the game's functions in order
 * and prints each answer. It ends with the game's exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	static void print(String what, Object answer) {
		System.out.println(what + " -> " + answer);
	}

	static void printToast(String what) {
		// Reads only the latest toast, so it must follow the call that shows one. Otherwise it
		// prints the earlier toast again, or null if none has been shown.
		print(what, "toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
	}

	static void printStarted(String what) {
		// getNextStartedActivity takes the intent off the queue, so each start is printed once. A
		// chooser is unwrapped to the intent it offers.
		Intent it = shadowOf(RunnerActivity.CurrentActivity).getNextStartedActivity();
		if (it != null && Intent.ACTION_CHOOSER.equals(it.getAction())) {
			it = it.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			what += " (a chooser)";
		}
		print(what, it == null ? "nothing started" : "started " + it.toUri(0));
	}

	/** The device: a guest account, the Hykb app that handles hykb:// links, and memory figures. */
	static void setUpDevice(RunnerActivity activity, String guestId, long availMem) {
		// The tests show the signed-in UID equal to this value, so it acts as the guest account.
		// Changing it and logging in again counts as a switch to another account.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, guestId);
		ComponentName hykbApp = new ComponentName("hykb.market", "hykb.market.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("hykb");
		// addActivityIfNotPresent lets a test call setUpDevice twice without adding the activity
		// again.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(hykbApp);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(hykbApp, filter);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mi.availMem = availMem;
		// The total stays at 8 GiB, and the low-memory warning follows availMem. signIn passes 4
		// GiB, so no warning is shown there.
		mi.totalMem = 8L << 30;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(mi);
	}

	@Test
	public void play() throws Exception {
		RunnerActivity activity = Robolectric.buildActivity(RunnerActivity.class).setup().get();
		setUpDevice(activity, "guest-1001", 4L << 30);
		// With the Hykb app present, a price of 12 makes haveDiscount print 1, as in DlcTest.
		HykbDLC.skus.add(new HykbDLCSkuInfo(AuxActivity.DLC_ID, "12"));
		AuxActivity ext = new AuxActivity();
		ext.onStart();
		ext.onResume();
		print("AuxSdk_isAuxResume", AuxActivity.AuxSdk_isAuxResume());
		// The two resume lines print 1, then 0: onResume sets the flag, and this call clears it.
		AuxActivity.AuxSdk_auxSetResume();
		print("AuxSdk_auxSetResume, then AuxSdk_isAuxResume", AuxActivity.AuxSdk_isAuxResume());

		AuxActivity.AuxSdk_auxSdkInit();
		print("AuxSdk_auxSdkInit, then AuxSdk_isAuxAppDown", AuxActivity.AuxSdk_isAuxAppDown());
		print("AuxSdk_haveDiscount", AuxActivity.AuxSdk_haveDiscount());
		print("AuxSdk_isAuxInit", AuxActivity.AuxSdk_isAuxInit());

		AuxActivity.AuxSdk_login();
		print("AuxSdk_login, then AuxSdk_isNullUser", AuxActivity.AuxSdk_isNullUser());
		print("AuxSdk_getLoginUserUID", AuxActivity.AuxSdk_getLoginUserUID());
		print("AuxSdk_isLoginFailed", AuxActivity.AuxSdk_isLoginFailed());
		print("AuxSdk_isAuxInit", AuxActivity.AuxSdk_isAuxInit());
		print("AuxSdk_isBuyEnd", AuxActivity.AuxSdk_isBuyEnd());
		print("AuxSdk_IsRebuildMainMenu", AuxActivity.AuxSdk_IsRebuildMainMenu());
		AuxActivity.AuxSdk_RefreshRebuildTag();
		print("AuxSdk_RefreshRebuildTag, then AuxSdk_IsRebuildMainMenu", AuxActivity.AuxSdk_IsRebuildMainMenu());

		// pay is still false, so this buy is unpaid: isBuyEnd prints 0 and the rebuild tag is set
		// again.
		AuxActivity.AuxSdk_BuyDLC();
		print("AuxSdk_BuyDLC (unpaid), then AuxSdk_isBuyEnd", AuxActivity.AuxSdk_isBuyEnd());
		print("AuxSdk_IsBuying", AuxActivity.AuxSdk_IsBuying());
		print("AuxSdk_IsNetBad", AuxActivity.AuxSdk_IsNetBad());
		print("AuxSdk_IsRebuildMainMenu", AuxActivity.AuxSdk_IsRebuildMainMenu());
		// guest-1001 owns nothing in HykbDLC.owned, so the recheck prints 0.
		AuxActivity.AuxSdk_reCheckDLCBuyEnd();
		print("AuxSdk_reCheckDLCBuyEnd, then AuxSdk_isBuyEnd", AuxActivity.AuxSdk_isBuyEnd());

		// HykbAuxSDK refuses both codes, so all three answers print 0.
		AuxActivity.AuxSdk_auxSdkCheckActivationCode();
		print("AuxSdk_auxSdkCheckActivationCode, then AuxSdk_isAuxActivation", AuxActivity.AuxSdk_isAuxActivation());
		AuxActivity.AuxSdk_auxSdkCheckGiftCode();
		print("AuxSdk_auxSdkCheckGiftCode, then AuxSdk_auxSdkIsCheckGiftCode", AuxActivity.AuxSdk_auxSdkIsCheckGiftCode());
		print("AuxSdk_auxCheckGiftEnd", AuxActivity.AuxSdk_auxCheckGiftEnd());

		AuxActivity.AuxSdk_auxSdkOpenPageDetail(3.9);
		printToast("AuxSdk_auxSdkOpenPageDetail(3.9)");
		AuxActivity.AuxSdk_openBizDialog(5);
		printToast("AuxSdk_openBizDialog(5)");
		AuxActivity.AuxSdk_openCommentDialog();
		printToast("AuxSdk_openCommentDialog");
		AuxActivity.AuxSdk_joinQQGroup();
		printToast("AuxSdk_joinQQGroup");

		// Expected output: both flags print 1, archive 2 reads back as B with level 7, id 9 gives
		// NO_DATA, and the list prints [1_A][2_B].
		AuxActivity.AuxSdk_SaveArchivesData(1, "A", "level 3");
		AuxActivity.AuxSdk_SaveArchivesData(2, "B", "level 7");
		print("AuxSdk_SaveArchivesData(1 and 2), then AuxSdk_isReadOrSaveEnd", AuxActivity.AuxSdk_isReadOrSaveEnd());
		print("AuxSdk_isSaveSuccess", AuxActivity.AuxSdk_isSaveSuccess());
		AuxActivity.AuxSdk_ReadArchivesData(2);
		print("AuxSdk_ReadArchivesData(2), then AuxSdk_GetReadArchivesTitle", AuxActivity.AuxSdk_GetReadArchivesTitle());
		print("AuxSdk_GetReadArchivesData", AuxActivity.AuxSdk_GetReadArchivesData());
		AuxActivity.AuxSdk_ReadArchivesData(9);
		print("AuxSdk_ReadArchivesData(9), then AuxSdk_GetReadArchivesData", AuxActivity.AuxSdk_GetReadArchivesData());
		AuxActivity.AuxSdk_LoadAllArchivesDataList();
		print("AuxSdk_LoadAllArchivesDataList, then AuxSdk_GetReadArchivesDataList", AuxActivity.AuxSdk_GetReadArchivesDataList());

		AuxActivity.AuxSdk_auxPolicyTips();
		printToast("AuxSdk_auxPolicyTips");
		AuxActivity.AusSdk_Toast("Saved.");
		printToast("AusSdk_Toast(\"Saved.\")");

		print("AuxSdk_checkApkExist(\"hykb.market\")", AuxActivity.AuxSdk_checkApkExist("hykb.market"));
		print("AuxSdk_checkApkExist(\"no.such.app\")", AuxActivity.AuxSdk_checkApkExist("no.such.app"));
		AuxActivity.AuxSdk_launchAppDetail("com.galvirix.archvale", "hykb.market");
		printStarted("AuxSdk_launchAppDetail");
		print("AuxSdk_getDeviceMaxMemory", AuxActivity.AuxSdk_getDeviceMaxMemory());
		AuxActivity.AuxSdk_auxShare();
		printStarted("AuxSdk_auxShare");

		// A new ANDROID_ID followed by a second login makes isUserSwitch print 1.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "guest-2002");
		AuxActivity.AuxSdk_login();
		print("AuxSdk_login as another account, then AuxSdk_isUserSwitch", AuxActivity.AuxSdk_isUserSwitch());

		// The skip holds for one restart, so the two lines print 0, then 1.
		AuxActivity.AuxSdk_SetNotCheckRebuildMainMenu();
		AuxActivity.AuxSdk_RefreshRebuildTag();
		ext.onRestart();
		print("AuxSdk_SetNotCheckRebuildMainMenu, onRestart, then AuxSdk_IsRebuildMainMenu", AuxActivity.AuxSdk_IsRebuildMainMenu());
		ext.onRestart();
		print("onRestart again, then AuxSdk_IsRebuildMainMenu", AuxActivity.AuxSdk_IsRebuildMainMenu());

		System.out.println("AuxSdk_exitApp: the game ends");
		// DeviceHelpersTest shows that this call finishes the activity, kills the process and
		// calls System.exit(0), so nothing may follow it.
		AuxActivity.AuxSdk_exitApp();
	}
}
