/*
 * Handles clicks on the shop button by constructing a new ShopScreen; the instance is discarded,
 * so its effect lies in the constructor.
 */
package com.abc.android.xiao.ui.menu;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.ui.screen.ShopScreen;

class ShopListener implements ClickListener {
	final MainMenu menu;

	ShopListener(MainMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(Tile clickedTile) {
		new ShopScreen();
	}
}
