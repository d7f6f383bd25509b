package com.abc.android.xiao.ui.game;

import com.abc.android.game.display.SceneStack;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;
import com.abc.android.xiao.logic.BoardGrid;
import com.abc.android.xiao.view.BoardView;

/**
 * The board being played; a tap on an active block posts event 200 with it.
 */
public class GameBoardDisplay extends SceneStack {
	private GameLogic gameLogic;
	private BoardGrid grid;

	public GameBoardDisplay() {
		setLocalX(0);
		setLocalY(100);
		setWidth(480);
		setHeight(480);
		setConsumesTouch(true);

		addChild(new BoardView());

		gameLogic = ServiceLocator.getInstance(GameLogic.class);
		grid = ServiceLocator.getInstance(BoardGrid.class);
	}

	@Override
	protected void dispatchClick(Tile tile) {
		// The tile holds the tap in this node's local coordinates.
		Block block = grid.getBlock(tile.getX() / 48, tile.getY() / 48);
		if (block != null && block.isActive()) {
			gameLogic.postEvent(new GameEvent(EventCodes.EVENT_BLOCK_TAPPED, block));
		}
		super.dispatchClick(tile);
	}

	@Override
	public boolean isIdle() {
		return gameLogic.getState() != GameLogic.STATE_IDLE;
	}
}
