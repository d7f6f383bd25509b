package com.abc.android.game.event;

import java.util.HashMap;
import java.util.Map;

/**
 * A typed event with optional data and named extras.
 */
public class GameEvent {

	private final int type;
	private final Object data;
	private final Map<String, Object> extras;

	public GameEvent(int type) {
		this(type, null);
	}

	public GameEvent(int type, Object data) {
		this.type = type;
		this.data = data;
		this.extras = new HashMap<String, Object>();
	}

	public int getType() {
		return type;
	}

	public Object getData() {
		return data;
	}

	public void putExtra(String key, Object value) {
		extras.put(key, value);
	}

	/**
	 * A Number extra's int value, 0 when the extra is missing or not a number.
	 */
	public int getInt(String key) {
		Object value = extras.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
