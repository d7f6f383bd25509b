/*
 * Runnable carrying one order and its listener, so that PayManager.payWithPlugin can be started as
 * a scheduled task rather than called directly.
 */
package com.abc.android.xiao.logic;

import com.abc.android.xiao.domain.PayOrder;

/**
 * 购买任务
 * 
 */
class PurchaseTask implements Runnable {
    final PayManager manager;
    final PayOrder order;
    final PurchaseListener listener;
    
	PurchaseTask(PayManager payManager, PayOrder order, PurchaseListener storeListener) {
		this.manager = payManager;
		this.order = order;
		this.listener = storeListener;
	}

	@Override
	public void run() {
		manager.payWithPlugin(order, listener);
	}
}
