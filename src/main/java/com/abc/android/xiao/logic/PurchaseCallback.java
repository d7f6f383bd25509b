/*
 * Wraps a purchase listener: each result is first published as a game event through PayManager's
 * gameContext and then passed on to the wrapped listener.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.domain.PayOrder;

/**
 * 购买回调监听
 * 
 */
class PurchaseCallback implements PurchaseListener {
    final PayManager manager;
    private PurchaseListener delegate;
    
	public PurchaseCallback(PayManager payManager, PurchaseListener storeListener) {
		this.manager = payManager;
		this.delegate = storeListener;
	}

	@Override
	public void onPurchased(PayOrder transaction) {
		manager.gameContext.fireEvent(new GameEvent(EventCodes.EVENT_PAID,
		transaction));
		delegate.onPurchased(transaction);
	}

	@Override
	public void onPurchaseFailed(PayOrder transaction, Throwable error) {
		GameEvent gameEvent = new GameEvent(EventCodes.EVENT_PAY_FAILED,
				transaction);
		// Listeners find the failure cause under the extra key error.
		gameEvent.putExtra("error", error);
		manager.gameContext.fireEvent(gameEvent);
		delegate.onPurchaseFailed(transaction, error);
	}
}
