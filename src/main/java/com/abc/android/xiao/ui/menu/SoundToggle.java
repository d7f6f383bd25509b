/*
 * A sound on/off button at (10, 60) that reads and flips the shared SoundSettings from the
 * ServiceLocator.
 */
package com.abc.android.xiao.ui.menu;

import com.abc.android.game.graphics.Graphics;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.settings.SoundSettings;
import com.abc.android.xiao.ui.DeathEventDisplay;

public class SoundToggle extends DeathEventDisplay {
	private SoundSettings settings;

	public SoundToggle() {
		setWidth(65);
		setHeight(63);

		setLocalX(10);
		setLocalY(60);

		settings = ServiceLocator.getInstance(SoundSettings.class);
	}

	@Override
	protected void notifyRenderHooks(Graphics g) {
		// The icon is picked again on every render from the current setting, so it also follows
		// changes made elsewhere.
		if (settings.isEnabled()) {
			setImage(R.drawable.btn_sound_on);
		} else {
			setImage(R.drawable.btn_sound_off);
		}

		super.notifyRenderHooks(g);
	}

	@Override
	protected void dispatchClick(Tile clickedTile) {
		// Flips the setting before super.dispatchClick, so any click listeners run against the new
		// value.
		settings.setEnabled(!settings.isEnabled());

		super.dispatchClick(clickedTile);
	}
}
