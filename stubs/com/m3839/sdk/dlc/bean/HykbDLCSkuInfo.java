// Stand-in for the Hykb SDK's DLC store item: a DLC id and its price string.
package com.m3839.sdk.dlc.bean;

public class HykbDLCSkuInfo {
	public final int dlcId;
	private final String price;

	public HykbDLCSkuInfo(int dlcId, String price) {
		this.dlcId = dlcId;
		this.price = price;
	}

	public String getPrice() {
		return price;
	}
}
