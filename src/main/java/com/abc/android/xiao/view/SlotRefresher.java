package com.abc.android.xiao.view;

import com.abc.android.xiao.ui.prop.PropPanel;

/**
 * Shows and hides the colour chooser.
 */
public class SlotRefresher {

	public static void refresh(PropPanel panel) {
		panel.setVisible(true);
	}

	public static void update(PropPanel panel) {
		panel.setVisible(false);
	}
}
