// Stand-in for the Hykb SDK's toast helper: shows a real Android toast.
package com.m3839.sdk.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
