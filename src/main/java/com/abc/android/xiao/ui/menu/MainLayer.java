/*
 * A full-screen 480x800 layer at the origin whose only child is a BoardView, added to MainMenu as
 * one of its children.
 */
package com.abc.android.xiao.ui.menu;

import com.abc.android.game.display.GameNode;
import com.abc.android.xiao.view.BoardView;

public class MainLayer extends GameNode{
	private BoardView board;

	public MainLayer() {
		setLocalX(0);
		setLocalY(0);
		setWidth(480);
		setHeight(800);
		
		board = new BoardView();
		
		addRenderObject(board);
	}
}
