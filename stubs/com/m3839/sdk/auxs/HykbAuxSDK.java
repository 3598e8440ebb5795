// Stand-in for the Hykb helper services, which are not rebuilt. Start-up answers 3002 when no
// installed app handles a hykb:// link, else 10000. The activation code is a licence check and the
// gift code unlocks the game: both always refuse. The marketing and community pages of the Hykb app
// are shown as plain toasts naming the page.
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.common.util.ToastUtil;

public class HykbAuxSDK {
	private static final int REFUSED = -1;
	private static Activity activity;

	public static void init(Activity act, String gameId, int screenOrientation, HykbAuxInitListener listener) {
		activity = act;
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hykb://"));
		if (act.getPackageManager().queryIntentActivities(link, 0).isEmpty()) {
			listener.onInitFinish(3002, "the Hykb app is not installed");
		} else {
			listener.onInitFinish(10000, "ok");
		}
	}

	public static void checkActivationCode(String device, HykbAuxActivationListener listener) {
		listener.onResult(REFUSED, "activation refused");
	}

	public static void checkGiftCode(String userId, HykbAuxGiftListener listener) {
		listener.onResult(REFUSED, "gift code refused", "");
	}

	public static void closeGiftUI() {
	}

	public static void openPageDetail(int bizId) {
		ToastUtil.showToast(activity, "page detail " + bizId);
	}

	public static void openBizDialog(Activity act, int bizId) {
		ToastUtil.showToast(act, "marketing dialog " + bizId);
	}

	public static void openCommentDialog(Activity act) {
		ToastUtil.showToast(act, "comment dialog");
	}

	public static void joinQQGroup() {
		ToastUtil.showToast(activity, "QQ group");
	}
}
