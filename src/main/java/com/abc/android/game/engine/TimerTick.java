/*
 * Posted by its GameTimer's handler; each run calls the timer's onTick.
 */
package com.abc.android.game.engine;

final class TimerTick implements Runnable {

	final GameTimer owner;

	TimerTick(GameTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.onTick();
	}
}
