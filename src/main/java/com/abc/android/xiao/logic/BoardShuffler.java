/*
 * Handles the shuffle prop: once prop 3 is used it announces the prop as applied, clears the
 * active prop and randomly permutes every active block on the board. Each pairing swaps two blocks
 * in BoardGrid and sets opposite pixel offsets on them.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.game.util.RandomUtil;
import com.abc.android.xiao.Dimensions;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import java.util.LinkedList;
import java.util.List;

/**
 * 负责处理刷新道具
 *
 */
public class BoardShuffler implements GameEventListener, Dimensions {
	private GameLogic gameState = ServiceLocator
			.getInstance(GameLogic.class);
	private BoardGrid board = ServiceLocator
			.getInstance(BoardGrid.class);

	public BoardShuffler() {
		gameState.addListener(this, EventCodes.EVENT_PROP_USED);
	}

	/**
	 * Collects every active block, scanning a fixed 10 by 10 grid, and shuffles only
	 * those.
	 */
	private void shuffleBoard() {
		List<Block> blocks = new LinkedList<Block>();
		for (int column = 0; column < 10; column++)
			for (int row = 0; row < 10; row++) {
				if (board.getBlock(column, row).getStatus() == Block.STATE_ACTIVE) {
					blocks.add(board.getBlock(column, row));
				}
			}
		shuffleBlocks(blocks);
	}

	/**
	 * Offsets are the pair's distance in pixels, taken before BoardGrid swaps them: b1 in column 2
	 * and b2 in column 5 give b1 offsetX -3 × ICON_WIDTH and b2 +3 × ICON_WIDTH.
	 */
	private void swapBlocks(Block b1, Block b2) {
		if (b1 == null || b2 == null) {
			return;
		}

		int dx = (b1.getColumn() - b2.getColumn()) * ICON_WIDTH;
		int dy = (b1.getRow() - b2.getRow()) * ICON_HEIGHT;

		b1.setOffsetX(dx);
		b1.setOffsetY(dy);

		b2.setOffsetX(-dx);
		b2.setOffsetY(-dy);
	}

	/**
	 * Recursive, one level per active block, up to 100: the first block pairs with a random pick
	 * from a copy of the remaining list, which may be itself, and is then dropped.
	 */
	private void shuffleBlocks(List<Block> blocks) {
		if (blocks.size() != 0) {
			Block b1 = blocks.get(0);
			Block b2 = pickRandomBlock(new LinkedList<Block>(blocks));
			swapBlocks(b1, b2);
			board.swapBlocks(b1, b2);
			blocks.remove(b1);
			shuffleBlocks(blocks);
		}
	}

	/**
	 * Removing from the list only affects the copy shuffleBlocks passes in.
	 */
	private Block pickRandomBlock(List<Block> blocks) {
		int index = RandomUtil.randomInt(0, blocks.size());
		Block b = blocks.get(index);
		blocks.remove(b);
		return b;
	}

	@Override
	public void onEvent(GameEvent event) {
		// Event 301 is fired before the active prop is cleared, so it still carries 3.
		if (event.getType() == EventCodes.EVENT_PROP_USED && gameState.getActiveProp() == 3) {
			gameState.fireEvent(new GameEvent(EventCodes.EVENT_PROP_APPLIED,
			gameState.getActiveProp()));
			// Cleared before shuffling so BlockMatcher, which ignores taps while a prop is active,
			// accepts taps again.
			gameState.setActiveProp(0);
            shuffleBoard();
		}
	}
}
