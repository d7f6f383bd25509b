/*
 * A hidden full-screen panel that consumes touches and shows one button per color slot on a
 * centred dialog. Five buttons are always built; layoutSlots shows the first grid.getColorCount()
 * of them, spaced evenly, and hides the rest. Each EVENT_CHOOSE_COLOR lays them out again for the
 * current color count and passes the panel to SlotRefresher.refresh. A click on a button goes to
 * PropUseListener with that button's index.
 */
package com.abc.android.xiao.ui.prop;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.view.SlotRefresher;
import com.abc.android.xiao.ui.DeathEventDisplay;
import com.abc.android.xiao.logic.BoardGrid;

public class PropPanel extends SceneStack implements GameEventListener{
	private SceneStack slotPanel;
	private BoardGrid grid;
	GameLogic eventBus;

	public PropPanel() {
		setWidth(480);
		setHeight(800);
		setConsumesTouch(true);

		setVisible(false);

		grid = ServiceLocator.getInstance(BoardGrid.class);
		eventBus = ServiceLocator.getInstance(GameLogic.class);
		eventBus.addListener(this, EventCodes.EVENT_CHOOSE_COLOR);

		initPanel();
	}

	private GameNode createSlotButton(int slot) {
		GameNode button = new DeathEventDisplay();
		button.setWidth(48);
		button.setHeight(48);

		button.setImage(slotIcon(slot));

		button.addClickListener(new PropUseListener(this, slot));

		return button;
	}

	/**
	 * Slot indices 0 to 4 pick the five slot icons; any other index returns null.
	 */
	private Object slotIcon(int slot) {
		if (slot == 0)
			return R.drawable.slot_icon_green;
		else if (slot == 1)
			return R.drawable.slot_icon_purple;
		else if (slot == 2)
			return R.drawable.slot_icon_red;
		else if (slot == 3)
			return R.drawable.slot_icon_yellow;
		else if (slot == 4)
			return R.drawable.slot_icon_blue;

		return null;
	}

	private void initPanel() {
		slotPanel = new SceneStack();
		slotPanel.setWidth(350);
		slotPanel.setHeight(80);

		// Centres the 350x80 dialog: x = (480 - 350) / 2 = 65 and y = (800 - 80) / 2 = 360.
		slotPanel.setLocalX((480 - slotPanel.getWidth()) / 2);
		slotPanel
				.setLocalY((800 - slotPanel.getHeight()) / 2);

		slotPanel.setImage(R.drawable.dialog_bottom);

		addSlots();

		addRenderObject(slotPanel);
	}
	
	private void layoutSlots() {
		int slotCount = grid.getColorCount();
		// Splits the leftover width into gaps between buttons, with about half the remainder on
		// each side. With 5 colors: free = 350 - 240 = 110, spacing = 22, free = 110 - 88 = 22,
		// start = 11, giving x = 11, 81, 151, 221, 291. With 3 colors: free = 206, spacing = 68,
		// start = 35, giving x = 35, 151, 267. The layout expects a color count from 1 to 5.
		int freeSpace = slotPanel.getWidth() - 48 * slotCount;
		int spacing = freeSpace / slotCount;
		freeSpace -= (slotCount - 1) * spacing;
		int startPoint = freeSpace / 2;

		for (int i = 0; i < 5; i++) {
			// get(i) relies on slotPanel's children being exactly the five buttons from addSlots,
			// in index order.
			GameNode slot = slotPanel.getChildren().get(i);
			if(i >= slotCount)
				slot.setVisible(false);
			else
				slot.setVisible(true);
			
			slot.setLocalX(i * slot.getWidth() + i * spacing + startPoint);
			slot.setLocalY((slotPanel.getHeight() - slot.getHeight()) / 2);
		}
	}

	private void addSlots() {
		for (int i = 0; i < 5; i++) {
			GameNode slot = createSlotButton(i);
			slotPanel.addRenderObject(slot);
		}
		
		layoutSlots();
	}

	@Override
	public void onEvent(GameEvent event) {
		layoutSlots();
		SlotRefresher.refresh(this);
	}
}
