/*
 * Runnable that sleeps for the given delay on its pool thread, runs the wrapped task, and logs any
 * exception instead of letting it reach the thread.
 */
package com.abc.android.game;

final class DelayedRunnable implements Runnable {

	final long delayMillis;
	final Runnable task;

	DelayedRunnable(long delayMillis, Runnable r) {
		this.delayMillis = delayMillis;
		this.task = r;
	}

	@Override
	public void run() {
		try {
			// A delay of zero or less runs the task at once.
			if (delayMillis > 0) {
				Thread.sleep(delayMillis);
			}
			task.run();
		} catch (Exception e) {
			BackgroundTasks.logger.error("execute deamon runnable error", e);
		}
	}
}
