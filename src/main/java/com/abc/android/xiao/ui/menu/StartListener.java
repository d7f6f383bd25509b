/*
 * Click handler for the start button that posts EVENT_START_BUTTON through the menu's GameLogic
 * field; what happens next is up to the listeners for that event.
 */
package com.abc.android.xiao.ui.menu;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.EventCodes;

class StartListener implements ClickListener {
	final MainMenu menu;

	StartListener(MainMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(Tile clickedTile) {
		menu.gameLogic.postEvent(new GameEvent(EventCodes.EVENT_START_BUTTON));
	}
}
