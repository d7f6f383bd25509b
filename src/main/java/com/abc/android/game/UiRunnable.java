package com.abc.android.game;

final class UiRunnable implements Runnable {

	final Runnable task;

	UiRunnable(Runnable r) {
		this.task = r;
	}

	@Override
	public void run() {
		try {
			task.run();
		} catch (Exception e) {
			UiPoster.logger.error("execute ui runnable error", e);
		} finally {
			// Always unmapped after running, so the next post gets a fresh wrapper.
			UiPoster.pending.remove(task);
		}
	}

}
