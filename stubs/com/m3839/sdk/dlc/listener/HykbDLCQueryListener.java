// Stand-in for the Hykb SDK's DLC ownership query callback.
package com.m3839.sdk.dlc.listener;

public interface HykbDLCQueryListener {
	void onSucceed(int beOwned);

	void onFailed(int code, String message);
}
