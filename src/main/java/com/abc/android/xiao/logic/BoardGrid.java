/*
 * Owns the 10x10 grid of Block objects, indexed [col][row], which the logic classes read and
 * rearrange. Blocks are created once as removed. Each new-board event reactivates them all, gives
 * each a random colour from a palette that depends on the round, and sets large vertical offsets
 * so the blocks fall into place. Moves do not create blocks: swapBlocks exchanges two instances
 * and their coordinates, keeping each Block's column and row in step with its slot. It also stores
 * the selected and hovered block for other handlers.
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

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class BoardGrid implements GameEventListener, Dimensions {
	private Block[][] blocks;
	private Block selectedBlock;
	private Block hoveredBlock;

	protected Logger logger = LoggerFactory.getLogger(getClass());

	private GameLogic gameContext;

	public BoardGrid() {
		initBlocks();

		gameContext = ServiceLocator.getInstance(GameLogic.class);
		gameContext.addListener(this, EventCodes.EVENT_NEW_BOARD);
	}

	/**
	 * The id is row*10+col, so col 3, row 2 gives 23. The id stays with the instance after swaps,
	 * so it names the block rather than the cell.
	 */
	private void initBlocks() {
		blocks = new Block[10][];

		for (int col = 0; col < blocks.length; col++) {
			blocks[col] = new Block[10];

			for (int row = 0; row < blocks[col].length; row++) {
				Block block = new Block();
				block.setId((long) (row * 10 + col));
				block.setColumn(col);
				block.setRow(row);
				block.setStatus(Block.STATE_REMOVED);

				blocks[col][row] = block;
			}
		}
	}

	/**
	 * Out-of-range coordinates return null instead of throwing, so neighbour lookups at the edges
	 * can pass -1 or 10; isEmpty treats that null as empty.
	 */
	public Block getBlock(int col, int row) {
		if (col < 0 || col >= 10 || row < 0 || row >= 10) {
			return null;
		}

		return blocks[col][row];
	}

	public void resetBoard() {
		for (int col = 0; col < blocks.length; col++) {
			for (int row = 0; row < blocks[col].length; row++) {
				Block block = blocks[col][row];
				block.setStatus(Block.STATE_ACTIVE);
				block.setOffsetX(0);
				// Row 0, col 0 starts exactly one SCREEN_HEIGHT away; higher rows and columns
				// start farther, which staggers the fall as the offsets decay.
				block.setOffsetY((row + 1) * SCREEN_HEIGHT
						+ col * ICON_WIDTH * RandomUtil.randomInt(1, 3));
				block.setDelay(0);

				assignRandomColor(block);
			}
		}
	}

	@Override
	public void onEvent(GameEvent event) {
		if( event.getType() == EventCodes.EVENT_NEW_BOARD ) {
			resetBoard();
		}
	}

	public void assignRandomColor(Block block) {
		block.setColor(RandomUtil.randomInt(0, getColorCount()));
	}

	/**
	 * Exchanges the two blocks' coordinates, then writes each block back into the array at its new
	 * position. Both blocks must be non-null and come from this grid.
	 */
	public void swapBlocks(Block ref, Block mover) {
		int col = ref.getColumn();
		int row = ref.getRow();

		ref.setColumn(mover.getColumn());
		ref.setRow(mover.getRow());

		mover.setColumn(col);
		mover.setRow(row);

		blocks[ref.getColumn()][ref.getRow()] = ref;
		blocks[mover.getColumn()][mover.getRow()] = mover;
	}

	public void forEachBlock(BlockVisitor visitor) {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				visitor.visit(getBlock(col, row));
			}
		}
	}

	// 设置 blockArray 到 blocks
	public void setBlocks(Block[][] array) {
		// Replaces the array reference itself, so later swaps write into the caller's array.
		blocks = array;
	}

	// 颜色个数与关卡相关
	public int getColorCount() {
		int count = 3;

		// Round 1 or less gives 3 colours, 2 gives 4, and anything higher gives 5.
		if( gameContext.getRound() <=1 ) {
			count = 3;
		}
		else if( gameContext.getRound() <= 2 ) {
			count = 4;
		}
		else {
			count = 5;
		}
		
		return count;
	}

	// 当(col, row)位置为空时
	public boolean isEmptyAt(int col, int row) {
		return isEmpty(getBlock(col, row));
	}

	// 当 block 为空时
	public boolean isEmpty(Block block) {
		boolean empty = true;

		if (block != null) {
			empty = block.isRemoved();
		}

		return empty;
	}

	public void setSelectedBlock(Block block) {
		this.selectedBlock = block;
	}

	public Block[][] getBlocks() {
		return blocks;
	}

	public Block getSelectedBlock() {
		return selectedBlock;
	}

	public void setHoveredBlock(Block block) {
		this.hoveredBlock = block;
	}

	public Block getHoveredBlock() {
		return hoveredBlock;
	}
}
