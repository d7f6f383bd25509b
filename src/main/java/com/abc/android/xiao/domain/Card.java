/*
 * Holds a card's screen position, the Prop it carries, and whether it is selected; prop starts as
 * a new Prop, so getProp returns non-null until setProp is given null.
 */
package com.abc.android.xiao.domain;

import com.abc.android.game.BaseEntity;

public class Card extends BaseEntity {
	private static final long serialVersionUID = 1L;

	private int x; // 卡片位置
	private Prop prop = new Prop();
	private int y; // 卡片位置
	private boolean selected; // 卡片是否选择

	public void setX(int x) {
		this.x = x;
	}

	public void setProp(Prop prop) {
		this.prop = prop;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public Prop getProp() {
		return prop;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isSelected() {
		return selected;
	}
}
