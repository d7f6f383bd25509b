/*
 * Animates prize cards falling into the prop bar. On each EVENT_CARD_PRIZE from GameLogic it takes
 * a sprite from the pool or makes a new FallingCard. It sets the sprite to move from the card's
 * position to the slot for the card's prop type after a delay of 500, then starts it and adds it
 * as a child. FallingCard puts itself back in pool and credits the prop count in its onAttach, so
 * this class and FallingCard share the pool.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.game.geom.PixelPoint;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.view.FallingSprite;
import com.abc.android.xiao.domain.Card;
import com.abc.android.xiao.domain.Prop;
import com.abc.android.xiao.logic.PropertyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CardFallLayer extends GameNode implements GameEventListener{
	List<FallingSprite> pool;
	private GameLogic eventBus;
	PropertyManager propLogic;

	public CardFallLayer() {
		setLocalX(0);
		setLocalY(0);
		setWidth(480);
		setHeight(800);

		pool = new CopyOnWriteArrayList<FallingSprite>();

		eventBus = ServiceLocator.getInstance(GameLogic.class);
		eventBus.addListener(this, EventCodes.EVENT_CARD_PRIZE);
		
		propLogic = ServiceLocator.getInstance(PropertyManager.class);
	}

	private PixelPoint cardPosition(Card card) {
		return new PixelPoint(card.getX(), card.getY());
	}

	private PixelPoint slotPosition(Prop prop) {
		int type = prop.getType();

		// Types 1, 2 and 3 map to x 80, 210 and 340 at y 25, the PropBar slot positions; any other
		// type yields null.
		if (type == 1)
			return new PixelPoint(80.0, 25.0);
		if (type == 2)
			return new PixelPoint(210.0, 25.0);
		if (type == 3)
			return new PixelPoint(340.0, 25.0);

		return null;
	}

	private FallingSprite obtainItem() {
		if (pool.size() > 0) {
			return pool.remove(0);
		} else
			return new FallingCard(this);
	}

	private void spawnCard(Card card, long delay) {
		// A prize event without a Card spawns nothing.
		if (card == null)
			return;
		
		FallingSprite fp = obtainItem();
		
		fp.setDelay(delay);
		fp.setStartPosition(cardPosition(card));
		fp.setEndPosition(slotPosition(card.getProp()));
		fp.setIconRes(propIcon(card.getProp()));
		fp.setProp(card.getProp());

		fp.start();
		addRenderObject(fp);
	}

	private int propIcon(Prop prop) {

		int type = prop.getType();

		if (type == 1)
			return R.drawable.prop_slot_cover;
		if (type == 2)
			return R.drawable.prop_slot_clear;
		if (type == 3)
			return R.drawable.prop_slot_future;
		
		// Types other than 1 to 3 get -1 as the icon.
		return -1;
	}

	@Override
	public void onEvent(GameEvent event) {
		if (event.getType() == EventCodes.EVENT_CARD_PRIZE) {
			spawnCard((Card) event.getData(), 500);
		}
	}
}
