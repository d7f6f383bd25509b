/*
 * Holds one touch input record: its kind (press, move or release), its x and y position and its
 * pointer index. Constructors fill any unspecified field with 0, and copy and clone both produce
 * field-by-field duplicates.
 */
package com.abc.android.game.model;

public class Tile implements Cloneable {
	public static final int TYPE_PRESS = 1;
	public static final int TYPE_MOVE = 2;
	public static final int TYPE_RELEASE = 3;

	private int type, x, y, pointerIndex;

	public Tile() {
	}

	public Tile(int type) {
		// Position and pointer index start at 0 unless given.
		this(type, 0, 0);
	}

	public Tile(int type, int x, int y) {
		this(type, x, y, 0);
	}

	public Tile(int type, int x, int y, int pointerIndex) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.pointerIndex = pointerIndex;
	}

	/**
	 * Object.clone copies all four int fields, so the copy shares no state with this tile. The
	 * catch only satisfies the checked exception, because Tile implements Cloneable.
	 */
	public Tile copy() {
		try {
			return (Tile) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getX() {
		return x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getY() {
		return y;
	}

	public void setPointerIndex(int pointerIndex) {
		this.pointerIndex = pointerIndex;
	}

	public int getPointerIndex() {
		return pointerIndex;
	}

	/**
	 * Delegates to copy, which calls super.clone rather than this method, so the two never
	 * recurse.
	 */
	@Override
	public Object clone() {
		return copy();
	}
}
