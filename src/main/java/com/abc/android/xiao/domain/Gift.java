/*
 * Describes a gift by a type code and four int quantities: count, amount, duration and value.
 * TYPE_NONE (0) is also the default of type, so a new Gift reads as no gift until setType is
 * called.
 */
package com.abc.android.xiao.domain;

import com.abc.android.game.BaseEntity;

public class Gift extends BaseEntity {
	private static final long serialVersionUID = 1L;

	public static final int TYPE_NONE = 0;
	public static final int TYPE_2 = 2;
	public static final int TYPE_4 = 4;
	public static final int TYPE_5 = 5;
	public static final int TYPE_6 = 6;
	public static final int TYPE_7 = 7;
	public static final int TYPE_100 = 100;

	private int type;
	private int count;
	private int amount;
	private int duration;
	private int value;

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}
}
