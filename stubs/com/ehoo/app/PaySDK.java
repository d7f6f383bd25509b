// Stand-in for the ehoo billing SDK, which cannot be had here; not the SDK. Members its callers use only.
package com.ehoo.app;

import android.content.Context;

public class PaySDK {
	static boolean paying;
	static String merId;
	static String openAppId;

	public static void setMerID(String id) {
		merId = id;
	}

	public static void setOpenAppID(String id) {
		openAppId = id;
	}

	public static void init(Context context, OnInitListener listener) {
		listener.onInitResult("0000");
	}

	/** For tests: true makes every later payment succeed; false (the default) leaves it unpaid. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}
}
