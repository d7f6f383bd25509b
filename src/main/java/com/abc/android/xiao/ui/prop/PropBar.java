/*
 * Builds the 480x89 prop bar holding three PropSlots, one for each prop id from 1 to 3, each at y
 * 25 with its own icon.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.SceneStack;
import com.abc.android.xiao.R;

public class PropBar extends SceneStack {

	public PropBar() {
		setWidth(480);
		setHeight(89);

		setImage(R.drawable.prop_container);

		// Slot x values 80, 210 and 340 at y 25 match CardFallLayer.slotPosition for prop ids 1 to 3.
		addRenderObject(createSlot(80, R.drawable.prop_slot_cover, 1));
		
		addRenderObject(createSlot(210, R.drawable.prop_slot_clear, 2));
		
		addRenderObject(createSlot(340, R.drawable.prop_slot_future, 3));
	}

	/**
	 * Ties the slot to propId, so both its clicks and its count label refer to that prop.
	 */
	private GameNode createSlot(int x, int iconRes, int propId) {
		PropSlot button = new PropSlot(propId);
		button.setLocalX(x);
		button.setLocalY(25);
		
		button.setIcon(iconRes);

		return button;
	}
}
