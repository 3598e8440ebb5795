// Stand-in for the Hykb SDK's activation code callback.
package com.m3839.sdk.auxs.listener;

public interface HykbAuxActivationListener {
	void onResult(int code, String message);
}
