/*
 * GameLoop.fireEvent calls onEvent for events of each registered type.
 */
package com.abc.android.game.event;

public interface GameEventListener {

	void onEvent(GameEvent event);
}
