/*
 * Click handler for the settings button that posts an EVENT_MARKET_BUTTON game event through the
 * menu's GameLogic, so gameLogic must be assigned before any click arrives.
 */
package com.abc.android.xiao.ui.menu;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.EventCodes;

class SettingsListener implements ClickListener {
	final MainMenu menu;

	SettingsListener(MainMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(Tile clickedTile) {
		menu.gameLogic.postEvent(new GameEvent(EventCodes.EVENT_MARKET_BUTTON));
	}
}
