/*
 * Tracks how many of props 1, 2 and 3 the player owns, each loaded from the preference key prop_
 * plus its id with a default of 5 and written back on every change. useProperty spends one and
 * marks it active in GameLogic, where it stays until cleared by clearSelection or by a prop's
 * handler.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.util.Preferences;
import com.abc.android.xiao.Dimensions;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class PropertyManager implements Dimensions {
	private Map<Object, Integer> propertyCounts;

	private GameLogic gameState = ServiceLocator.getInstance(GameLogic.class);
	private Preferences storage = ServiceLocator
			.getInstance(Preferences.class);
	
	public PropertyManager() {
		loadProperties();
	}

	private void loadProperties() {
		propertyCounts = new HashMap<Object, Integer>();
		loadProperty(1, 5);
		loadProperty(3, 5);
		loadProperty(2, 5);
	}

	private void loadProperty(int id, int defaultValue) {
		propertyCounts.put(id, storage.getInt("prop_" + id,
				defaultValue));
	}

	public void clearSelection() {
		gameState.setActiveProp(0);
	}

	public void useProperty(int id) {
		// Only one prop at a time: the active prop must be 0, and it then holds the prop id until
		// cleared.
		if (gameState.getActiveProp() == 0 && getPropertyCount(id) > 0) {
			// Spent before the event fires, so listeners already see the reduced count.
			adjustPropertyCount(id, -1);
			gameState.setActiveProp(id);
			gameState.fireEvent(new GameEvent(EventCodes.EVENT_PROP_USED, id));
		}
	}

	public void addPropertyCount(int id, int delta) {
		adjustPropertyCount(id, delta);
	}

	/**
	 * Ids never loaded read as 0, so useProperty refuses them.
	 */
	public int getPropertyCount(int id) {
		Integer count = propertyCounts.get(id);
		return count == null ? 0 : count;
	}

	public void adjustPropertyCount(int id, int delta) {
		// Clamped at zero: a count of 2 with delta -5 stores 0.
		int count = Math.max(0, getPropertyCount(id) + delta);
		propertyCounts.put(id, count);
		storage.putObject("prop_" + id, count);
	}

	public String getPropertyName(int id) {
		return id == 1 ? "炸弹" : id == 2 ? "刷子"
				: id == 3 ? "刷新" : "?";
	}

}
