// Stand-in for the Hykb SDK's DLC start result: the store's items.
package com.m3839.sdk.dlc.bean;

import java.util.List;

public class HykbDLCInitData {
	private final List<HykbDLCSkuInfo> list;

	public HykbDLCInitData(List<HykbDLCSkuInfo> list) {
		this.list = list;
	}

	public List<HykbDLCSkuInfo> getList() {
		return list;
	}
}
