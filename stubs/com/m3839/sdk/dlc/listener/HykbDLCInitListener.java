// Stand-in for the Hykb SDK's DLC start callback.
package com.m3839.sdk.dlc.listener;

import com.m3839.sdk.dlc.bean.HykbDLCInitData;

public interface HykbDLCInitListener {
	void onSucceed(HykbDLCInitData initData);

	void onFailed(int errCode, String errMsg);
}
