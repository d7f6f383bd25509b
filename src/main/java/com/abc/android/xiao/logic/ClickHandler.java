/*
 * Applies the bomb prop. When a block tap arrives while prop 1 is active, it announces the prop as
 * applied and clears the active prop. It then hands the active blocks in the 3x3 square around the
 * tapped block to BlockMatcher for removal.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.Dimensions;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class ClickHandler implements GameEventListener, Dimensions {
	private static final int SEARCH_RADIUS = 1;

	private BoardGrid grid;
	private BlockMatcher remover;
	private GameLogic gameContext;

	public ClickHandler() {
		gameContext = ServiceLocator.getInstance(GameLogic.class);
		remover = ServiceLocator.getInstance(BlockMatcher.class);
		grid = ServiceLocator.getInstance(BoardGrid.class);

		gameContext.addListener(this, EventCodes.EVENT_BLOCK_TAPPED);
	}

	private List<Block> collectNearby(List<Block> neighbors, Block center) {
		return collectNearby(neighbors, center, SEARCH_RADIUS);
	}

	/**
	 * Scans a square of side 2*radius+1 centred on the block, including the centre. Off-grid cells
	 * come back null and removed cells are skipped, so a tap on a corner yields at most 4 blocks.
	 */
	private List<Block> collectNearby(List<Block> neighbors, Block center, int radius) {
		int left = center.getColumn() - radius;
		int top = center.getRow() - radius;
		int right = center.getColumn() + radius;
		int bottom = center.getRow() + radius;

		for (int x = left; x <= right; x++) {
			for (int y = top; y <= bottom; y++) {
				Block block = grid.getBlock(x, y);
				if (block != null && block.isActive())
					neighbors.add(block);
			}
		}

		return neighbors;
	}

	private void removeGroup(Block block) {
		List<Block> neighbors = collectNearby(new LinkedList<Block>(), block);
		// The list is empty when all nine cells are removed, and BlockMatcher is then not called.
		if (neighbors.size() != 0) {
			remover.addMatched(neighbors);
		}
	}

	@Override
	public void onEvent(GameEvent event) {
		// The active prop is cleared below, so further clicks do nothing until the bomb is used
		// again.
		if( event.getType() == EventCodes.EVENT_BLOCK_TAPPED && gameContext.getActiveProp() == 1) {
			//暂停时间
			gameContext.fireEvent( new GameEvent(EventCodes.EVENT_PROP_APPLIED,
					gameContext.getActiveProp()) );
			// The applied event above goes out while the prop is still 1, so PaintPropHandler's
			// check for 2 ignores it.
			gameContext.setActiveProp(0);
			//移除周围的块
			Block block = (Block) event.getData();
			removeGroup(block);
		}
	}
}
