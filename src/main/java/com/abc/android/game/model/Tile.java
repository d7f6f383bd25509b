package com.abc.android.game.model;

/**
 * Every field is an int, so a clone shares no state with the original.
 */
public class Tile implements Cloneable {
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;

	private int type, level, count, bonus;

	public Tile() {
	}

	public Tile(int type) {
		// Level, count and bonus start at 0 unless given.
		this(type, 0, 0);
	}

	public Tile(int type, int level, int count) {
		this(type, level, count, 0);
	}

	public Tile(int type, int level, int count, int bonus) {
		this.type = type;
		this.level = level;
		this.count = count;
		this.bonus = bonus;
	}

	public Tile copy() {
		try {
			// Cloneable is implemented, so this exception cannot occur. It is wrapped only to
			// satisfy the checked signature.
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

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public int getBonus() {
		return bonus;
	}

	@Override
	public Object clone() {
		return copy();
	}
}
