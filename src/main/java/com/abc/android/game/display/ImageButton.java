package com.abc.android.game.display;

/**
 * An image that takes clicks: it claims touches, so a press and release fire its click listeners.
 */
public class ImageButton extends GameNode {

	public ImageButton() {
		setConsumesTouch(true);
	}
}
