/*
 * Before every test, startGame writes AuxActivity's statics back to their start values by
 * reflection and empties the static stores of HykbLogin, HykbDLC and HykbV2GameArchives. Only then
 * does it build the runner activity, which sets RunnerActivity.CurrentActivity. signIn and
 * expectExit are the shared steps the subclasses call after that.
 */
package com.galvirix.archvale.hykb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.m3839.sdk.archives.v2.HykbV2GameArchives;
import com.m3839.sdk.dlc.HykbDLC;
import com.m3839.sdk.login.HykbLogin;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.HashMap;

/**
 * Starts the game for each test: the extension's and the stand-ins' static state as at start, and
 * a new runner activity. Robolectric keeps classes, and so their statics, between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AuxTestBase {
	/**
	 * Read once when the class loads, so a test that overwrites AuxActivity.gameId cannot change
	 * the value the next startGame restores.
	 */
	static final String GAME_ID = AuxActivity.gameId;
	final AuxActivity ext = new AuxActivity();
	RunnerActivity activity;

	@Before
	public void startGame() throws Exception {
		// Name and value pairs. A field left out of this list keeps the previous test's value, and
		// a renamed field makes every test fail with NoSuchFieldException.
		Object[] start = {"gameId", GAME_ID, "isLoginInit", false, "isLoginFailed", false, "currentUser", null,
				"isLogin", false, "isBuying", false, "hasInit", false, "isUserSwitch", false, "isAppDown", true,
				"isActivation", false, "isResume", false, "isNetBad", false, "loginUserUUID", "",
				"notCheckRebuildMainMenu", false, "rebuildMainMenu", false, "price", 15, "isBuyEnd", false,
				"userGiftInfo", new HashMap<String, Boolean>(), "readArchivesTitleStr", "",
				"readArchivesDataStr", "", "readArchivesDataListStr", "", "isReadOrSaveEnd", false,
				"isSaveSuccess", false};
		for (int i = 0; i < start.length; i += 2) {
			set((String) start[i], start[i + 1]);
		}
		HykbLogin.user = null;
		HykbLogin.userListener = null;
		HykbLogin.antiListener = null;
		HykbDLC.skus.clear();
		HykbDLC.owned.clear();
		HykbDLC.pay = false;
		HykbV2GameArchives.store.clear();
		activity = Robolectric.buildActivity(RunnerActivity.class).setup().get();
	}

	static void set(String field, Object value) throws Exception {
		Field f = AuxActivity.class.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** The device with a guest account and the Hykb app, then the game's start-up and sign-in. */
	void signIn(String guestId) {
		HostExample.setUpDevice(activity, guestId, 4L << 30);
		AuxActivity.AuxSdk_auxSdkInit();
		AuxActivity.AuxSdk_login();
	}

	/** Runs the call with System.exit stopped, and fails unless it called System.exit(0). */
	static void expectExit(Runnable call) {
		// Turns System.exit into a SecurityException that unwinds the call. The empty
		// checkPermission lets every other check pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			call.run();
			// fail throws AssertionError, which the catch below does not take, so a call that
			// returns normally fails the test.
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally, so the code that runs afterwards can exit normally again.
			System.setSecurityManager(null);
		}
	}
}
