/*
 * Static holder for the Context that GameScreen, the dialogs and the toasts build their views
 * from, so setContext must run before any of them.
 */
package com.abc.android.game;

import android.content.Context;

public class AppContext {

	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}
}
