/*
 * Draws the board. Each render pass walks all 100 cells of BoardGrid, skips inactive blocks and
 * draws each active block as a 48x48 image chosen by its colour. The pending image set is used
 * when BlockSpawner reports the block as pending. A block's offsets shift it away from its cell,
 * so a moving block can be drawn between cells. The node's own render hooks run after the blocks.
 */
package com.abc.android.xiao.view;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;
import com.abc.android.xiao.logic.BlockSpawner;
import com.abc.android.xiao.logic.BoardGrid;

/**
 * Draws the active blocks of the 10x10 grid, 48x48 each, row 0 at the bottom.
 */
public class BoardView extends GameNode {
	// Indexed by colour 0 to 4.
	private static final int[] NORMAL = { R.drawable.block_00, R.drawable.block_10,
			R.drawable.block_20, R.drawable.block_30, R.drawable.block_40 };
	/**
	 * Parallel to NORMAL: the same colour index picks the pending variant of that colour.
	 */
	private static final int[] PENDING = { R.drawable.block_01, R.drawable.block_11,
			R.drawable.block_21, R.drawable.block_31, R.drawable.block_41 };

	private BoardGrid grid;
	private BlockSpawner spawner;

	public BoardView() {
		setWidth(480);
		setHeight(480);

		grid = ServiceLocator.getInstance(BoardGrid.class);
		spawner = ServiceLocator.getInstance(BlockSpawner.class);
	}

	@Override
	protected void notifyRenderHooks(Graphics g) {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				Block block = grid.getBlock(col, row);
				if (block.isActive()) {
					int[] images = spawner.isPending(block) ? PENDING : NORMAL;
					g.drawImage(images[block.getColor()], col * 48 + block.getOffsetX(),
							row * 48 + block.getOffsetY(), 48, 48);
				}
			}
		}
		super.notifyRenderHooks(g);
	}
}
