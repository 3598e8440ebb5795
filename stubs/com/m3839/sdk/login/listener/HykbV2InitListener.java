// Stand-in for the Hykb SDK's sign-in start callback.
package com.m3839.sdk.login.listener;

public interface HykbV2InitListener {
	void onSucceed();

	void onFailed(int errCode, String message);
}
