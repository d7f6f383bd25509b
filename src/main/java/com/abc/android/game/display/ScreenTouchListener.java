/*
 * Turns Android motion events into Tile events in design coordinates and offers them to the
 * screen's layers from the highest index down. It also triggers a redraw when a layer consumes the
 * touch and auto redraw is on.
 */
package com.abc.android.game.display;

import android.view.MotionEvent;
import android.view.View;

import com.abc.android.game.geom.PixelPoint;
import com.abc.android.game.model.Tile;

class ScreenTouchListener implements View.OnTouchListener {

	final GameScreen screen;

	ScreenTouchListener(GameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Flips y so it grows upward, fits the design size inside the surface with one uniform scale,
	 * removes the letterbox margin on the wider axis, then divides by the scale. Surface 960x1000
	 * with design 480x800: scales 2 and 1.25, scale 1.25, x margin (960-600)/2 = 180, so touch x
	 * 180 maps to 0 and x 780 maps to 480.
	 */
	private PixelPoint toDesignPoint(float x, float y) {
		y = screen.surface.getHeight() - y;
		float surfaceScaleX = ((float) screen.surface.getWidth() / screen.designWidth);
		float surfaceScaleY = ((float) screen.surface.getHeight() / screen.designHeight);
		float scale = Math.min(surfaceScaleX, surfaceScaleY);
		if (surfaceScaleX > surfaceScaleY) {
			x -= (screen.surface.getWidth() - screen.designWidth * scale) / 2;
		} else {
			y -= (screen.surface.getHeight() - screen.designHeight * scale) / 2;
		}
		x /= scale;
		y /= scale;
		return new PixelPoint(x, y);
	}

	/**
	 * Uses the pointer that caused the event, which for moves is index 0.
	 */
	private Tile toTouchEvent(MotionEvent e) {
		Tile t = null;
		int index = e.getActionIndex();
		if (index >= 0) {
			PixelPoint point = toDesignPoint(e.getX(index), e.getY(index));
			t = new Tile();
			t.setType(toTouchAction(e));
			t.setX(point.getX());
			t.setY(point.getY());
			t.setPointerIndex(index);
		}
		return t;
	}

	// maps to event types: press, move, release, -1 = other
	private int toTouchAction(MotionEvent e) {
		// Cancel and outside are treated as release, so a tracked press still ends; other actions
		// stay -1, which TouchHandler ignores.
		int action = -1;
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN
				|| e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			action = Tile.TYPE_PRESS;
		} else if (e.getActionMasked() == MotionEvent.ACTION_UP
				|| e.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
			action = Tile.TYPE_RELEASE;
		} else if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			action = Tile.TYPE_RELEASE;
		} else if (e.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
			action = Tile.TYPE_RELEASE;
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			action = Tile.TYPE_MOVE;
		}
		return action;
	}

	@Override
	public boolean onTouch(View v, MotionEvent evt) {
		boolean consumed = false;
		Tile e = toTouchEvent(evt);
		if (e != null) {
			// Higher layers get the touch first; once one consumes it, lower layers are skipped.
			for (int i = screen.sceneStacks.length - 1; i >= 0; i--) {
				SceneStack scene = screen.sceneStacks[i];
				if (scene == null) {
					continue;
				}
				if (!consumed) {
					consumed = scene.onTouchEvent(e);
				} else {
					consumed = true;
				}
			}
			if (consumed && screen.autoRedraw) {
				screen.redraw();
			}
		}
		return consumed;
	}
}
