package com.abc.android.game.display;

import android.view.SurfaceHolder;

/**
 * Redraws the screen when its surface is created or changes size.
 */
class SurfaceCallback implements SurfaceHolder.Callback {

	final GameScreen screen;

	SurfaceCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		screen.redraw();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		screen.redraw();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
