// Stand-in for the Hykb SDK's sign-in result callback.
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbUserListener {
	void onLoginSucceed(HykbUser user);

	void onLoginFailed(int errorCode, String message);

	void onSwitchUser(HykbUser newUser);
}
