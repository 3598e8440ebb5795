// Stand-in for the Hykb SDK's helper-services start callback.
package com.m3839.sdk.auxs.listener;

public interface HykbAuxInitListener {
	void onInitFinish(int code, String message);
}
