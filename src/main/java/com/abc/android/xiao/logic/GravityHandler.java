/*
 * After each block-removed event, closes the gaps in the grid. Empty columns are first shifted out
 * to the right, then each column's removed blocks are bubbled to the top. Every move is a
 * swapBlocks call, and each moved block gets one cell's width or height added to its offset. It is
 * therefore drawn from its old spot, and BlockOffsetDecayer slides it into place.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.Dimensions;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import java.util.Collection;
import java.util.LinkedList;

import javax.inject.Singleton;

@Singleton
public class GravityHandler implements GameEventListener, Dimensions {
	private BoardGrid grid;
	private GameLogic gameContext;

	public GravityHandler() {
		gameContext = ServiceLocator.getInstance(GameLogic.class);
		grid = ServiceLocator.getInstance(BoardGrid.class);

		gameContext.addListener(this, EventCodes.EVENT_BLOCK_REMOVED);
	}

	private void dropAllColumns() {
		for (int col = 0; col < 10; ++col) {
			dropColumn(col);
		}
	}

	private void dropColumn(final int col) {
		// Row 9 has nothing above it. Scanning downward keeps the rows above already compacted, so
		// one bubble per removed block is enough.
		for (int row = 8; row >= 0; --row) {
			Block block = grid.getBlock(col, row);
			if (block.isRemoved()) {
				// 空块上移到顶部，上方的块各下落一格
				for (int r = row; r < 9; r++) {
					Block someBlock = grid.getBlock(col, r);
					Block onTopBlock = grid.getBlock(col, r + 1);
					grid.swapBlocks(someBlock, onTopBlock);

					onTopBlock.setOffsetY(onTopBlock.getOffsetY() + ICON_HEIGHT);
				}
			}
		}
	}

	private void removeEmptyColumns() {
		Collection<Integer> targets = new LinkedList<Integer>();

		// Targets are collected right to left so that each shift handles a higher index first and
		// does not move a lower target column.
		for (int col = 9; col >= 0; --col) {
			if (isColumnEmpty(col)) {
				targets.add(col);
			}
		}

		for (Integer col : targets) {
			shiftColumnsLeft(col);
		}
	}

	private boolean isColumnEmpty(int col) {
		for (int row = 0; row < 10; row++) {
			Block block = grid.getBlock(col, row);
			if (block.isActive()) {
				return false;
			}
		}

		return true;
	}

	private void shiftColumnsLeft(int col) {
		for (int row = 9; row >= 0; --row) {
			// Each row ripples the empty cell from col up to column 9, so the empty column ends at
			// the right edge.
			for (int c = col; c < 9; c++) {
				Block ref = grid.getBlock(c, row);
				Block mover = grid.getBlock(c + 1, row);
				grid.swapBlocks(ref, mover);

				mover.setOffsetX(mover.getOffsetX() + ICON_WIDTH);
			}
		}
	}

	@Override
	public void onEvent(GameEvent event) {
		if( event.getType() == EventCodes.EVENT_BLOCK_REMOVED ) {
			removeEmptyColumns();
			dropAllColumns();
		}
	}
}
