/*
 * Receives the Tile of a click and, unlike TouchListener, cannot claim it.
 */
package com.abc.android.game.model;

public interface ClickListener {

	void onClick(Tile tile);
}
