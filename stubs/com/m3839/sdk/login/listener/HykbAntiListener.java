// Stand-in for the Hykb SDK's anti-addiction callback.
package com.m3839.sdk.login.listener;

public interface HykbAntiListener {
	void onAnti(int status, String message);
}
