package com.abc.android.game.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceView;

import com.abc.android.game.graphics.Graphics;

/**
 * Draws the screen's layers 0..9, the design size fitted into the canvas with a uniform scale,
 * centred on the axis with spare room, y growing upward: the inverse of ScreenTouchListener's
 * mapping.
 */
public class DisplaySurface extends SurfaceView {

	SurfaceCallback callback;

	public DisplaySurface(Context context) {
		super(context);
	}

	public void setCallback(SurfaceCallback callback) {
		this.callback = callback;
		getHolder().addCallback(callback);
	}

	/**
	 * Runs the screen's posted runnables, then draws one frame when the holder gives a canvas.
	 */
	public void requestRender() {
		if (callback == null) {
			return;
		}
		GameScreen screen = callback.screen;
		for (Runnable r : screen.pendingRunnables) {
			// Removed before it runs, so a runnable it posts waits for the next frame.
			screen.pendingRunnables.remove(r);
			r.run();
		}
		Canvas c = getHolder().lockCanvas();
		if (c != null) {
			try {
				draw(c);
			} finally {
				getHolder().unlockCanvasAndPost(c);
			}
		}
	}

	/**
	 * One frame. A 480x800 canvas for the 480x800 design draws design (x, y) at pixel (x, 799 - y).
	 */
	@Override
	public void draw(Canvas canvas) {
		if (callback == null) {
			return;
		}
		GameScreen screen = callback.screen;
		canvas.drawColor(Color.BLACK);
		float cw = canvas.getWidth();
		float ch = canvas.getHeight();
		float scaleX = cw / screen.designWidth;
		float scaleY = ch / screen.designHeight;
		float scale = Math.min(scaleX, scaleY);
		float offX = 0;
		float offY = 0;
		if (scaleX > scaleY) {
			offX = (cw - screen.designWidth * scale) / 2;
		} else {
			offY = (ch - screen.designHeight * scale) / 2;
		}
		canvas.save();
		canvas.translate(offX, ch - offY);
		canvas.scale(scale, -scale);
		Graphics g = new Graphics(canvas, screen.getViewport());
		for (int i = 0; i < screen.sceneStacks.length; i++) {
			if (screen.sceneStacks[i] != null) {
				screen.sceneStacks[i].render(g);
			}
		}
		canvas.restore();
	}
}
