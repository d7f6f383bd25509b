/*
 * Eases every block's drawing offset back toward zero on each event of type -1, so blocks moved by
 * gravity or placed by a new board slide into their cells over several ticks.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.Dimensions;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import javax.inject.Singleton;

@Singleton
public class BlockOffsetDecayer implements GameEventListener, Dimensions {
	// 衰减移动路径
	private static final int STEP_X = 12;
	private static final int STEP_Y = 12;

	private BoardGrid grid;
	private GameLogic gameContext;

	public BlockOffsetDecayer() {
		grid = ServiceLocator.getInstance(BoardGrid.class);
		gameContext = ServiceLocator.getInstance(GameLogic.class);

		gameContext.addListener(this, -1);
	}

	/**
	 * Returns the amount to subtract: at least a quarter of the offset and at least decay pixels,
	 * but never past zero. For example, offset 100 with decay 12 gives max(25,12)=25, leaving 75;
	 * offset 8 gives min(8,12)=8, leaving 0; offset -100 gives max(-100,min(-25,-12))=-25, leaving
	 * -75.
	 */
	private int decay(int offset, int decay) {
		int step;

		if (offset > 0) {
			step = Math.min(offset, Math.max(offset / 4, decay));
		} else {
			step = Math.max(offset, Math.min(offset / 4, -decay));
		}

		return step;
	}

	private void decayAll() {
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				Block block = grid.getBlock(col, row);

				if (block.getOffsetY() != 0) {
					block.setOffsetY(block.getOffsetY() - decay(block.getOffsetY(), STEP_Y));
				}

				if (block.getOffsetX() != 0) {
					block.setOffsetX(block.getOffsetX() - decay(block.getOffsetX(), STEP_X));
				}
			}
		}
	}

	@Override
	public void onEvent(GameEvent event) {
		decayAll();
	}
}
