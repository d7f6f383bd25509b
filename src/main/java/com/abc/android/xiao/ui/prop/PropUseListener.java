/*
 * Handles a click on a PropPanel color button. It posts EVENT_PROP_APPLIED with GameLogic's active
 * prop as data and the button index under the "value" extra, then calls SlotRefresher.update on
 * the panel.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.view.SlotRefresher;

class PropUseListener implements ClickListener {
	final PropPanel owner;
	final int slot;

	PropUseListener(PropPanel owner, int slot) {
		this.owner = owner;
		this.slot = slot;
	}

	@Override
	public void onClick(Tile clickedTile) {
		GameEvent event = new GameEvent(
				EventCodes.EVENT_PROP_APPLIED, owner.eventBus.getActiveProp());
		event.putExtra("value", slot);
		owner.eventBus.postEvent(event);
		SlotRefresher.update(owner);
	}
}
