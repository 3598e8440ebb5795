// Stand-in for the Hykb SDK's payment record, handed to the DLC purchase callbacks.
package com.m3839.sdk.pay.bean;

public class HykbPayInfo {
	public String server;
	public String goodsName;
	public String money;
}
