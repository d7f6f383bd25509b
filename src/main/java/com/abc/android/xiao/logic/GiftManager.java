/*
 * Keeps a fixed table of gifts keyed by type; applying a gift adds its count, duration and value
 * to prop counts 1, 2 and 3 in PropertyManager and fires a gift-applied event.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Gift;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class GiftManager {
	/**
	 * Keys are boxed Integer types, so getGift's int lookup matches; an unknown id returns null.
	 */
	private Map<Object, Gift> giftsById;

	private GameLogic gameState = ServiceLocator.getInstance(GameLogic.class);
	private PropertyManager propertyManager = ServiceLocator
			.getInstance(PropertyManager.class);

	public GiftManager() {
		initGifts();
	}

	/**
	 * A repeated type replaces the earlier gift.
	 */
	private Gift addGift(int type, int amount, int count, int duration, int value) {
		Gift gift = new Gift();
		gift.setType(type);
		gift.setAmount(amount);
		gift.setCount(count);
		gift.setDuration(duration);
		gift.setValue(value);
		this.giftsById.put(gift.getType(), gift);
		return gift;
	}

	private void initGifts() {
		this.giftsById = new HashMap<Object, Gift>();
		addGift(0, 6, 2, 2, 2);
		addGift(2, 10, 5, 5, 5);
		addGift(4, 6, 2, 2, 2);
		addGift(5, 6, 5, 0, 0);
		addGift(7, 6, 0, 5, 0);
		addGift(6, 6, 0, 0, 5);
	}

	public Gift getGift(int id) {
		return this.giftsById.get(id);
	}

	/**
	 * A copy, in HashMap order rather than the order gifts were added.
	 */
	public List<Gift> getAllGifts() {
		return new LinkedList<Gift>(this.giftsById.values());
	}

	public void applyGift(Gift gift) {
		// Example: gift type 7 adds 0, 5 and 0, so only prop 2 grows by 5; counts never fall below
		// 0 and are stored at once.
		propertyManager.addPropertyCount(1, gift.getCount());
		propertyManager.addPropertyCount(2, gift.getDuration());
		propertyManager.addPropertyCount(3, gift.getValue());
		gameState.fireEvent(new GameEvent(EventCodes.EVENT_GIFT_APPLIED, gift));
	}
}
