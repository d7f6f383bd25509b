package com.abc.android.game.engine;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks one loop through a Handler on the main looper, every period ms while not paused.
 */
public class GameTimer {

	private long period;
	private boolean paused;
	private GameLoop target;
	private Handler handler;
	private final TimerTick tick;

	public GameTimer() {
		this.tick = new TimerTick(this);
	}

	public void setPeriod(long period) {
		this.period = period;
	}

	/**
	 * Any pending tick is removed first, so a fresh one is always posted.
	 */
	public void start(GameLoop loop) {
		this.target = loop;
		getHandler().removeCallbacks(tick);
		getHandler().postDelayed(tick, period);
	}

	public void pause() {
		paused = true;
		getHandler().removeCallbacks(tick);
	}

	public void resume() {
		paused = false;
		getHandler().removeCallbacks(tick);
		if (target != null) {
			getHandler().postDelayed(tick, period);
		}
	}

	/**
	 * The next tick is posted before the loop ticks, so a pause during the tick removes it.
	 */
	void onTick() {
		if (!paused) {
			getHandler().postDelayed(tick, period);
		}
		target.tick();
	}

	private Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}
}
