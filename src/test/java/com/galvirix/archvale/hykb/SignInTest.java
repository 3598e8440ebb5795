/*
 * Covers login: a normal sign-in, a failure without device set-up, a retry after a failed start,
 * an account switch, and the anti-addiction codes that end the game.
 */
package com.galvirix.archvale.hykb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.m3839.sdk.login.HykbLogin;

import org.junit.Test;

public class SignInTest extends AuxTestBase {
	@Test
	public void startUpThenLoginSignsInAndQueriesTheDlc() {
		signIn("guest-1");
		// isNullUser answers 1 here, with a user signed in, and 0 after the failed login in the
		// next test.
		assertEquals(1, AuxActivity.AuxSdk_isNullUser(), 0);
		assertEquals("guest-1", AuxActivity.AuxSdk_getLoginUserUID());
		assertEquals(0, AuxActivity.AuxSdk_isLoginFailed(), 0);
		assertEquals(1, AuxActivity.AuxSdk_isAuxInit(), 0);
		assertEquals(0, AuxActivity.AuxSdk_isBuyEnd(), 0);
		// Login also checks DLC ownership, which sets the rebuild tag; RefreshRebuildTag clears
		// it.
		assertEquals(1, AuxActivity.AuxSdk_IsRebuildMainMenu(), 0);
		AuxActivity.AuxSdk_RefreshRebuildTag();
		assertEquals(0, AuxActivity.AuxSdk_IsRebuildMainMenu(), 0);
	}

	@Test
	public void loginWithoutGuestAccountFailsUntilReset() {
		// Without setUpDevice, the device holds neither a guest id nor the Hykb app, so login
		// fails.
		AuxActivity.AuxSdk_auxSdkInit();
		AuxActivity.AuxSdk_login();
		assertEquals(0, AuxActivity.AuxSdk_isNullUser(), 0);
		assertEquals(1, AuxActivity.AuxSdk_isLoginFailed(), 0);
		assertEquals(0, AuxActivity.AuxSdk_isAuxInit(), 0);
		// The failed flag stays at 1 until the game resets it.
		AuxActivity.AuxSdk_resetLoginFailed();
		assertEquals(0, AuxActivity.AuxSdk_isLoginFailed(), 0);
	}

	@Test
	public void loginStartsSignInAgainAfterAFailedStart() {
		// An empty game id makes the start fail. gameId is one of the fields startGame restores,
		// so the next test gets it back even if this one fails.
		AuxActivity.gameId = "";
		HostExample.setUpDevice(activity, "guest-1", 4L << 30);
		AuxActivity.AuxSdk_auxSdkInit();
		AuxActivity.AuxSdk_login();
		assertEquals(0, AuxActivity.AuxSdk_isNullUser(), 0);
		AuxActivity.gameId = GAME_ID;
		// Once the id is good again, login alone completes the sign-in, with no new init.
		AuxActivity.AuxSdk_login();
		assertEquals("guest-1", AuxActivity.AuxSdk_getLoginUserUID());
		assertEquals(1, AuxActivity.AuxSdk_isAuxInit(), 0);
	}

	@Test
	public void anotherAccountIsASwitchAndRechecksTheDlc() {
		signIn("guest-1");
		AuxActivity.AuxSdk_RefreshRebuildTag();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "guest-2");
		AuxActivity.AuxSdk_login();
		assertEquals(1, AuxActivity.AuxSdk_isUserSwitch(), 0);
		assertEquals(1, AuxActivity.AuxSdk_IsRebuildMainMenu(), 0);
	}

	@Test
	public void antiAddictionEndsTheGameOnlyFor1102And2005() {
		AuxActivity.AuxSdk_auxSdkInit();
		// init registers antiListener, which startGame cleared. Code 1101 leaves the game running,
		// while 1102 and 2005 finish the activity and exit with status 0.
		HykbLogin.antiListener.onAnti(1101, "under age");
		assertFalse(activity.isFinishing());
		expectExit(() -> HykbLogin.antiListener.onAnti(1102, "time is up"));
		assertTrue(activity.isFinishing());
		expectExit(() -> HykbLogin.antiListener.onAnti(2005, "not verified"));
	}
}
