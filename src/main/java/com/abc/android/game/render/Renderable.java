/*
 * Draws a target object of type T with the given Graphics.
 */
package com.abc.android.game.render;

import com.abc.android.game.graphics.Graphics;

public interface Renderable<T> {

	void render(Graphics g, T target);
}
