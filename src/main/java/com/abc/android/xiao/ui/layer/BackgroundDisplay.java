/*
 * Full-screen 480x800 layer that shows the game background image and takes GameLogic from
 * ServiceLocator when built; isIdle reports true whenever the game state is anything other than
 * STATE_IDLE.
 */
package com.abc.android.xiao.ui.layer;

import com.abc.android.game.display.SceneStack;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;

/**
 * The game background, shown while a game runs.
 */
public class BackgroundDisplay extends SceneStack {
	private GameLogic gameLogic;

	public BackgroundDisplay() {
		setLocalX(0);
		setLocalY(0);
		setWidth(480);
		setHeight(800);
		setImage(R.drawable.bg_game);

		gameLogic = ServiceLocator.getInstance(GameLogic.class);
	}

	@Override
	public boolean isIdle() {
		return gameLogic.getState() != GameLogic.STATE_IDLE;
	}
}
