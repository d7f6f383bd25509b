package com.abc.android.game.geom;

/**
 * A point whose coordinates read back as whole pixels, cut toward zero.
 */
public class PixelPoint {

	private final double x;
	private final double y;

	public PixelPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}
}
