/*
 * Full-screen shop layer that fetches the gift, pay and property services, lays out a text row and
 * a buy button for each gift, adds a close button and places itself in GameScene layer 2, all
 * while it is constructed. A buy button's ShopBuyListener starts a payment through payManager, and
 * its ShopPurchaseListener applies the gift through giftManager once the payment succeeds. The
 * close button's ShopCloseListener removes the layer. giftManager and payManager are
 * package-visible so these listeners can reach them.
 */
package com.abc.android.xiao.ui.screen;

import android.graphics.Color;

import com.abc.android.game.display.ImageButton;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.display.TextLabel;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Gift;
import com.abc.android.xiao.logic.GiftManager;
import com.abc.android.xiao.logic.PayManager;
import com.abc.android.xiao.logic.PropertyManager;
import com.abc.android.xiao.ui.GameScene;

import java.util.List;

/**
 * Shop overlay above the game: one row per gift with what it gives and a buy button.
 */
public class ShopScreen extends SceneStack {
	GiftManager giftManager;
	PayManager payManager;
	private PropertyManager propertyManager;

	public ShopScreen() {
		setWidth(480);
		setHeight(800);
		setImage(R.drawable.bg_shop);
		setConsumesTouch(true);

		giftManager = ServiceLocator.getInstance(GiftManager.class);
		payManager = ServiceLocator.getInstance(PayManager.class);
		propertyManager = ServiceLocator.getInstance(PropertyManager.class);

		List<Gift> gifts = giftManager.getAllGifts();
		// Worked example: gift 0 sits at y 650, gift 1 at 580 and gift 2 at 510, and the close
		// button is at 740, above the first row.
		for (int i = 0; i < gifts.size(); i++) {
			// Rows 70 high, going down from the top.
			addGiftRow(gifts.get(i), 650 - i * 70);
		}
		addCloseButton();

		GameScene.getInstance().addSceneAt(this, 2);
	}

	private void addGiftRow(Gift gift, int y) {
		TextLabel text = new TextLabel();
		text.setLocalX(20);
		text.setLocalY(y);
		text.setWidth(320);
		text.setHeight(60);
		text.setTextColor(Color.WHITE);
		text.setFontSize(20);
		// The property names for ids 1, 2 and 3 label the gift's count, duration and value, and
		// the price follows after a yen sign.
		text.setText(propertyManager.getPropertyName(1) + "x" + gift.getCount() + " "
				+ propertyManager.getPropertyName(2) + "x" + gift.getDuration() + " "
				+ propertyManager.getPropertyName(3) + "x" + gift.getValue() + " ¥"
				+ gift.getAmount());
		addChild(text);

		ImageButton buy = new ImageButton();
		buy.setLocalX(350);
		// An offset of 5 inside the 60-high row centres the 50-high button vertically: 5 spare
		// pixels above it and 5 below.
		buy.setLocalY(y + 5);
		buy.setWidth(110);
		buy.setHeight(50);
		buy.setImage(R.drawable.btn_buy);
		buy.addClickListener(new ShopBuyListener(this, gift));
		addChild(buy);
	}

	private void addCloseButton() {
		ImageButton close = new ImageButton();
		close.setLocalX(420);
		close.setLocalY(740);
		close.setWidth(45);
		close.setHeight(45);
		close.setImage(R.drawable.btn_close);
		close.addClickListener(new ShopCloseListener(this));
		addChild(close);
	}
}
