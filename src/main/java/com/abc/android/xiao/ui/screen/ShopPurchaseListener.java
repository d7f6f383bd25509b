/*
 * Payment callback for one shop gift: on success it applies that gift through the owner's
 * GiftManager and shows a success toast, and on failure it toasts the error's message.
 */
package com.abc.android.xiao.ui.screen;

import com.abc.android.game.ui.Toasts;
import com.abc.android.xiao.domain.Gift;
import com.abc.android.xiao.domain.PayOrder;
import com.abc.android.xiao.logic.PurchaseListener;

class ShopPurchaseListener implements PurchaseListener {
	final ShopScreen owner;
	final Gift gift;

	ShopPurchaseListener(ShopScreen owner, Gift gift) {
		this.owner = owner;
		this.gift = gift;
	}

	@Override
	public void onPurchased(PayOrder order) {
		owner.giftManager.applyGift(gift);
		Toasts.showText("购买成功");
	}

	@Override
	public void onPurchaseFailed(PayOrder order, Throwable error) {
		Toasts.showText(error.getMessage());
	}
}
