package com.abc.android.game.display;

import android.view.KeyEvent;
import android.view.View;

class ScreenKeyListener implements View.OnKeyListener {

	final GameScreen screen;

	ScreenKeyListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Top layer first. The first layer to claim the key ends dispatch.
		for (int i = screen.sceneStacks.length - 1; i >= 0; i--) {
			SceneStack scene = screen.sceneStacks[i];
			if (scene != null && scene.onKeyEvent(keyCode, event)) {
				return true;
			}
		}
		return false;
	}
}
