// Stand-in for the Hykb SDK's gift code callback.
package com.m3839.sdk.auxs.listener;

public interface HykbAuxGiftListener {
	void onResult(int code, String message, String giftType);
}
