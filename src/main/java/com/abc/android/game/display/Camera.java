package com.abc.android.game.display;

/**
 * Nothing moves a camera yet, so an update does nothing.
 */
public class Camera {

	public void update() {
	}
}
