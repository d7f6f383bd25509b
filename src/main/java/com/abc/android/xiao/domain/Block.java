/*
 * Holds one board cell: its grid column and row, a colour index, an active or removed status,
 * pixel offsets that move a block away from its cell and are eased back to zero, and a delay
 * value. copy() and clone() make field-by-field copies, which Board uses to keep a snapshot of the
 * grid.
 */
package com.abc.android.xiao.domain;

import com.abc.android.game.BaseEntity;

public class Block extends BaseEntity implements Cloneable {
	private static final long serialVersionUID = 1L;

	public static final int STATE_ACTIVE = 0;
	public static final int STATE_REMOVED = 1;

	private int column;
	private int row;
	private int color;
	private int status = STATE_ACTIVE;
	private int offsetX;
	private int offsetY;
	private int delay;

	public void setColor(int color) {
		this.color = color;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * A nonzero offset on either axis means the block is still drawn away from its cell.
	 */
	public boolean isAnimating() {
		return offsetX != 0 || offsetY != 0;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public boolean isRemoved() {
		return status == STATE_REMOVED;
	}

	@Override
	protected Object clone() {
		return copy();
	}

	public void setRow(int row) {
		this.row = row;
	}

	public boolean isActive() {
		return status == STATE_ACTIVE;
	}

	/**
	 * The checked exception is rethrown unchecked, so callers such as Board.setBlocks need no try
	 * block.
	 */
	protected Block copy() {
		try {
			return (Block) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	public void setOffsetX(int x) {
		this.offsetX = x;
	}

	public int getColor() {
		return color;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public int getStatus() {
		return status;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public int getDelay() {
		return delay;
	}
}
