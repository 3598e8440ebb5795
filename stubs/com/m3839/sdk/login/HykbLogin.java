// Stand-in for the Hykb sign-in service, which is not rebuilt: it signs in the device's guest
// account, whose user id is Settings.Secure.ANDROID_ID. The stand-in never reports anti-addiction;
// the listeners are kept in public fields where a test can reach them.
package com.m3839.sdk.login;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbAntiListener;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

public class HykbLogin {
	public static HykbUser user;
	public static HykbUserListener userListener;
	public static HykbAntiListener antiListener;

	public static void init(Activity activity, String gameId, int screenOrientation, HykbV2InitListener listener) {
		if (TextUtils.isEmpty(gameId)) {
			listener.onFailed(-1, "empty game id");
		} else {
			listener.onSucceed();
		}
	}

	public static void login(Activity activity) {
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (TextUtils.isEmpty(id)) {
			if (userListener != null) userListener.onLoginFailed(-1, "no guest account on this device");
			return;
		}
		HykbUser previous = user;
		user = new HykbUser(id);
		if (userListener == null) return;
		if (previous == null || previous.getUserId().equals(id)) {
			userListener.onLoginSucceed(user);
		} else {
			userListener.onSwitchUser(user);
		}
	}

	public static HykbUser getUser() {
		return user;
	}

	public static void setUserListener(HykbUserListener listener) {
		userListener = listener;
	}

	public static void setAntiListener(HykbAntiListener listener) {
		antiListener = listener;
	}
}
