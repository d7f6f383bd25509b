/*
 * Posts runnables to a Handler, wrapping each in a UiRunnable kept in a map keyed by the caller's
 * runnable, so the same wrapper can later be found and removed; init must run first, on the thread
 * whose looper should run them.
 */
package com.abc.android.game;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UiPoster {

	static Logger logger = LoggerFactory.getLogger(UiPoster.class);
	private static Handler handler;
	static Map<Runnable, Runnable> pending;

	public static void init() {
		// The no-argument Handler binds to the calling thread's looper, so call init on the UI
		// thread before any post or cancel.
		handler = new Handler();
		pending = new HashMap<Runnable, Runnable>();
	}

	/**
	 * Cancelling first keeps at most one pending run per runnable; posting r twice runs it once.
	 */
	public static void post(Runnable r) {
		cancel(r);
		handler.post(wrap(r));
	}

	public static void postDelayed(Runnable r, long delayMillis) {
		cancel(r);
		handler.postDelayed(wrap(r), delayMillis);
	}

	public static void cancel(Runnable r) {
		handler.removeCallbacks(wrap(r));
	}

	/**
	 * Returns the same wrapper for r until it runs, since removeCallbacks only matches the exact
	 * object that was posted.
	 */
	private static Runnable wrap(Runnable r) {
		Runnable wrap = pending.get(r);
		if (wrap == null) {
			wrap = new UiRunnable(r);
			pending.put(r, wrap);
		}
		return wrap;
	}
}
