/*
 * Turns a click on a PropSlot icon into a PropConsumer for that slot's prop id.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;

class PropSlotListener implements ClickListener {
	final PropSlot owner;

	PropSlotListener(PropSlot owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(Tile clickedTile) {
		new PropConsumer(owner.propId);
	}
}
