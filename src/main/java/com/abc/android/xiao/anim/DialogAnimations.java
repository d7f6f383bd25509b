/*
 * Shows or hides a node at once by setting its visibility, with no animation.
 */
package com.abc.android.xiao.anim;

import com.abc.android.game.display.GameNode;

public class DialogAnimations {

	public static void show(GameNode node) {
		node.setVisible(true);
	}

	public static void hide(GameNode node) {
		node.setVisible(false);
	}
}
