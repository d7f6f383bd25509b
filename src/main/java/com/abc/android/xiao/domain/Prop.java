package com.abc.android.xiao.domain;

/**
 * A card's prize: the prop type (1 bomb, 2 paint, 3 refresh) and how many of it.
 */
public class Prop {
	private int type;
	private int value;

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
