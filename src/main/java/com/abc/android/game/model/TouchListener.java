package com.abc.android.game.model;

/**
 * Returns true to claim the touch.
 */
public interface TouchListener {

	boolean onTouch(Tile tile);
}
