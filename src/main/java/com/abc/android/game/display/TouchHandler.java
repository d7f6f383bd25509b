/*
 * Tracks one pressed pointer per node and decides whether a press and release form a click. It
 * works in the owner's local coordinates and reports touches to the owner through
 * dispatchTouchEvent and dispatchClick.
 */
package com.abc.android.game.display;

import com.abc.android.game.model.Tile;

class TouchHandler {

	private static final int NO_POINTER = -1;
	/**
	 * Largest drag, in local units, that still counts as a click.
	 */
	private static final int TAP_SLOP = 60;

	private int activePointer;
	private float downX, downY;
	private float dragDistance;

	final GameNode owner;

	public TouchHandler(GameNode owner) {
		this.owner = owner;
		activePointer = NO_POINTER;
	}

	private boolean isInside(float px, float py) {
		return px >= 0 && px <= owner.getWidth() && py >= 0 && py <= owner.getHeight();
	}

	/**
	 * Moves are ignored until a press is captured; moves of other pointers are still passed to the
	 * owner, but only the active pointer grows the drag distance and is always consumed.
	 */
	private boolean onMove(Tile e) {
		boolean consumed = false;
		if (activePointer != NO_POINTER) {
			e = toLocal(e);
			consumed = owner.dispatchTouchEvent(e);
			if (activePointer == e.getPointerIndex()) {
				// The largest axis offset from the press point over the whole drag. Press at (100,100)
				// and move to (130,170): 70, past TAP_SLOP 60, so no click, even after moving back.
				dragDistance = Math.max(dragDistance, Math.abs(e.getX() - downX));
				dragDistance = Math.max(dragDistance, Math.abs(e.getY() - downY));
				consumed = true;
			}
		}
		return consumed;
	}

	/**
	 * Press at (100,100) and release at (120,130) with no larger drag: distance 30 is under 60, so
	 * listeners get a click.
	 */
	private boolean onUp(Tile e) {
		boolean consumed = false;
		if (activePointer != NO_POINTER) {
			e = toLocal(e);
			owner.dispatchTouchEvent(e);
			if (activePointer == e.getPointerIndex()) {
				activePointer = NO_POINTER;
				if (dragDistance < TAP_SLOP) {
					owner.dispatchClick(e);
				}
				consumed = true;
			}
		}
		return consumed;
	}

	/**
	 * Bounds are inclusive at 0 and at the owner's width and height. Only a consumed press starts
	 * tracking and resets the drag.
	 */
	private boolean onDown(Tile e) {
		boolean consumed = false;
		e = toLocal(e);
		if (!isInside(e.getX(), e.getY())) {
			return consumed;
		}
		consumed = owner.dispatchTouchEvent(e);
		if (consumed) {
			activePointer = e.getPointerIndex();
			downX = e.getX();
			downY = e.getY();
			dragDistance = 0;
		}
		return consumed;
	}

	/**
	 * Subtracts only the owner's own offset, not its parents'. The new coordinates are set on the
	 * result of copy(), not on the caller's tile.
	 */
	private Tile toLocal(Tile e) {
		int x = e.getX() - owner.getLocalX();
		int y = e.getY() - owner.getLocalY();
		e = e.copy();
		e.setX(x);
		e.setY(y);
		return e;
	}

	public boolean isActive() {
		return activePointer != NO_POINTER;
	}

	public boolean dispatch(Tile e) {
		boolean consumed = false;
		switch (e.getType()) {
		case Tile.TYPE_PRESS:
			consumed = onDown(e);
			break;

		case Tile.TYPE_MOVE:
			consumed = onMove(e);
			break;
		case Tile.TYPE_RELEASE:
			consumed = onUp(e);
			break;
		}
		return consumed;
	}
}
