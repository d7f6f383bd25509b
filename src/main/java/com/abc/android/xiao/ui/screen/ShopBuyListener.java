package com.abc.android.xiao.ui.screen;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.domain.Gift;
import com.abc.android.xiao.domain.PayOrder;

class ShopBuyListener implements ClickListener {
	final ShopScreen owner;
	final Gift gift;

	ShopBuyListener(ShopScreen owner, Gift gift) {
		this.owner = owner;
		this.gift = gift;
	}

	@Override
	public void onClick(Tile tile) {
		// The order's amount is the gift type; the pay plugin maps it to its charge point.
		owner.payManager.pay(new PayOrder(gift.getAmount(), gift.getType()),
				new ShopPurchaseListener(owner, gift));
	}
}
