package com.abc.android.game.engine;

public class GameManager {

	/**
	 * The shared timer starts ticking the given loop.
	 */
	public void setGameLoop(GameLoop loop) {
		loop.getTimer().start(loop);
	}
}
