package com.abc.android.game.update;

import com.abc.android.game.display.GameNode;

/**
 * Called once per frame, before the node draws.
 */
public interface Updater {

	void update(GameNode node);
}
