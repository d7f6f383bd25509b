package com.abc.android.game.engine;

/**
 * Counts the loop's ticks; the frame count is the number of ticks so far.
 */
public class GameClock {

	private long tick;
	private long timeMillis;

	public void advance() {
		tick++;
		timeMillis = System.currentTimeMillis();
	}

	public long getTick() {
		return tick;
	}

	/**
	 * System time at the last tick, 0 before the first.
	 */
	public long getTimeMillis() {
		return timeMillis;
	}

	public long getFrameCount() {
		return tick;
	}
}
