// Stand-in for the Hykb DLC billing service, which is not rebuilt. The store's items start empty
// and are added by the example or a test. A purchase is unpaid unless a test's own call sets pay;
// then the signed-in user owns the DLC.
package com.m3839.sdk.dlc;

import android.app.Activity;
import android.text.TextUtils;

import com.m3839.sdk.dlc.bean.HykbDLCInitData;
import com.m3839.sdk.dlc.bean.HykbDLCSkuInfo;
import com.m3839.sdk.dlc.listener.HykbDLCInitListener;
import com.m3839.sdk.dlc.listener.HykbDLCPurchaseListener;
import com.m3839.sdk.dlc.listener.HykbDLCQueryListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.pay.bean.HykbPayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the real DLC service, no payment page is ever shown and ownership lives only in the
 * static owned map for this process, so a bought DLC is forgotten when the app process ends.
 */
public class HykbDLC {
	public static final List<HykbDLCSkuInfo> skus = new ArrayList<>();
	public static final Map<String, Set<Integer>> owned = new HashMap<>();
	public static boolean pay = false;
	private static String server;

	public static void init(Activity activity, String gameId, String dlcKey, HykbDLCInitListener listener) {
		if (TextUtils.isEmpty(dlcKey)) {
			listener.onFailed(-1, "empty DLC key");
			return;
		}
		server = gameId;
		listener.onSucceed(new HykbDLCInitData(skus));
	}

	public static void query(Activity activity, int dlcId, HykbDLCQueryListener listener) {
		HykbUser user = HykbLogin.getUser();
		if (user == null) {
			listener.onFailed(-1, "nobody signed in");
			return;
		}
		Set<Integer> dlcs = owned.get(user.getUserId());
		listener.onSucceed(dlcs != null && dlcs.contains(dlcId) ? 1 : 0);
	}

	public static void purchase(Activity activity, int dlcId, String name, HykbDLCPurchaseListener listener) {
		HykbPayInfo info = new HykbPayInfo();
		info.server = server;
		info.goodsName = name;
		HykbDLCSkuInfo sku = null;
		for (HykbDLCSkuInfo s : skus) {
			if (s.dlcId == dlcId) sku = s;
		}
		HykbUser user = HykbLogin.getUser();
		if (sku == null) {
			listener.onFailed(info, -1, "the store does not hold DLC " + dlcId);
		} else if (user == null) {
			listener.onFailed(info, -1, "nobody signed in");
		} else if (!pay) {
			listener.onFailed(info, -1, "unpaid");
		} else {
			info.money = sku.getPrice();
			owned.computeIfAbsent(user.getUserId(), k -> new HashSet<>()).add(dlcId);
			listener.onSucceed(info);
		}
	}
}
