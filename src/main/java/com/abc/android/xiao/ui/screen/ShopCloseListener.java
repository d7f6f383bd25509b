/*
 * Click handler for the shop's close button: it removes the owning ShopScreen from GameScene layer
 * 2, where the screen added itself.
 */
package com.abc.android.xiao.ui.screen;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.ui.GameScene;

class ShopCloseListener implements ClickListener {
	final ShopScreen owner;

	ShopCloseListener(ShopScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(Tile tile) {
		GameScene.getInstance().removeSceneAt(owner, 2);
	}
}
