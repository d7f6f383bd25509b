package com.abc.android.xiao.domain;

import com.abc.android.game.BaseEntity;

public class Card extends BaseEntity {
	private static final long serialVersionUID = 1L;

	private int index; // 卡片索引
	/**
	 * Starts as a fresh Prop, so getProp returns null only after setProp(null).
	 */
	private Prop prop = new Prop();
	private int count;// 卡片数量
	private boolean selected; // 卡片是否选择

	public void setIndex(int index) {
		this.index = index;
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

	public void setCount(int count) {
		this.count = count;
	}

	public int getIndex() {
		return index;
	}

	public int getCount() {
		return count;
	}

	public boolean isSelected() {
		return selected;
	}
}
