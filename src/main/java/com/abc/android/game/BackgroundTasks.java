/*
 * Runs tasks off the calling thread on a shared pool of three named threads, optionally after a
 * delay; each task is wrapped in a DelayedRunnable that sleeps and then runs it.
 */
package com.abc.android.game;

import com.abc.android.game.util.ThreadNameFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackgroundTasks {

	static Logger logger = LoggerFactory.getLogger(BackgroundTasks.class);

	/**
	 * Fixed at three threads: a delayed task holds its thread while it sleeps, so at most three
	 * tasks are waiting or running at once and the rest queue.
	 */
	private static Executor executor = Executors.newFixedThreadPool(3,
			new ThreadNameFactory(BackgroundTasks.class));

	public static void execute(Runnable r) {
		executeDelayed(r, 0);
	}

	public static void executeDelayed(Runnable r, long delayMillis) {
		executor.execute(new DelayedRunnable(delayMillis, r));
	}
}
