package com.abc.android.game;

final class UiRunnable implements Runnable {

	final Runnable task;

	UiRunnable(Runnable r) {
		this.task = r;
	}

	@Override
	public void run() {
		// Unmapped before running, so a post from inside the task gets a fresh wrapper that cancel
		// can still find.
		UiPoster.pending.remove(task);
		try {
			task.run();
		} catch (Exception e) {
			UiPoster.logger.error("execute ui runnable error", e);
		}
	}

}
