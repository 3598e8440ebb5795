/*
 * Checks the extension's device helpers through Robolectric shadows. Installed packages and memory
 * figures are set through the package and activity manager shadows. Started activities, toasts and
 * process kills are read back from them.
 */
package com.galvirix.archvale.hykb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class DeviceHelpersTest extends AuxTestBase {
	@Test
	public void onResumeSetsTheResumeFlagAndTheGameClearsIt() {
		// Forwarded in the runner's order. onResume sets the flag, and only the game's
		// AuxSdk_auxSetResume clears it.
		ext.onStart();
		ext.onResume();
		assertEquals(1, AuxActivity.AuxSdk_isAuxResume(), 0);
		AuxActivity.AuxSdk_auxSetResume();
		assertEquals(0, AuxActivity.AuxSdk_isAuxResume(), 0);
	}

	@Test
	public void toastsShowTheirText() {
		AuxActivity.AuxSdk_auxPolicyTips();
		assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
		AuxActivity.AusSdk_Toast("Saved.");
		assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishesKillsAndExits() {
		// System.exit is turned into an exception here, so nothing after it in AuxSdk_exitApp
		// runs. Finishing the activity and killing the process must therefore happen before the
		// exit.
		expectExit(AuxActivity::AuxSdk_exitApp);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void checkApkExistAnswersForInstalledMissingAndEmptyNames() {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "hykb.market";
		shadowOf(activity.getPackageManager()).installPackage(installed);
		assertEquals(1, AuxActivity.AuxSdk_checkApkExist("hykb.market"), 0);
		assertEquals(0, AuxActivity.AuxSdk_checkApkExist("no.such.app"), 0);
		// An empty name answers 0, the same as a package that is not installed.
		assertEquals(0, AuxActivity.AuxSdk_checkApkExist(""), 0);
	}

	@Test
	public void launchAppDetailOpensTheGamePageInTheStoreApp() {
		ShadowActivity shadow = shadowOf(activity);
		// An empty first argument starts no activity, whatever the store package.
		AuxActivity.AuxSdk_launchAppDetail("", "hykb.market");
		assertNull(shadow.getNextStartedActivity());
		AuxActivity.AuxSdk_launchAppDetail("com.galvirix.archvale", "hykb.market");
		Intent it = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		// The link carries AuxActivity.gameId, not the package name passed in.
		assertEquals("hykb://openTopic?type=gamedetail&gameId=" + AuxActivity.gameId, it.getDataString());
		assertEquals("hykb.market", it.getPackage());
		assertTrue((it.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void deviceMaxMemoryIsTotalMemoryInBytes() {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// 6L << 30 is 6442450944 bytes. The answer is totalMem as a decimal string, and availMem
		// of 1 GiB plays no part.
		mi.totalMem = 6L << 30;
		mi.availMem = 1L << 30;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(mi);
		assertEquals("6442450944", AuxActivity.AuxSdk_getDeviceMaxMemory());
	}

	@Test
	public void shareOffersTheShareLinkThroughAChooser() {
		AuxActivity.AuxSdk_auxShare();
		// The share goes through a chooser, so the ACTION_SEND intent carrying the plain-text link
		// is the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://www.3839.com/a/146546.htm", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
