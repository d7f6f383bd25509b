/*
 * Turns a tapped block into the group of same-coloured blocks joined to it, found by a depth-first
 * flood fill, queues that group and announces it with a group-matched event. The queue then drains
 * one block per even clock tick of event type -1, each marked removed and announced alone. Queued
 * blocks are left out of new groups.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

/**
 * 负责处理方块的选中事件。
 * 
 */
@Singleton
public class BlockMatcher implements GameEventListener {
	// 把消除的方块保存到此队列，逐个从队列里弹出做后续处理
	private List<Block> matchedBlocks = new CopyOnWriteArrayList<Block>();
	private static final int MIN_GROUP_SIZE = 2;
	private BoardGrid board = ServiceLocator
			.getInstance(BoardGrid.class);
	private GameLogic gameState = ServiceLocator
			.getInstance(GameLogic.class);

	public BlockMatcher() {
		gameState.addListener(this, EventCodes.EVENT_BLOCK_TAPPED);
		gameState.addListener(this, -1);
	}

	/**
	 * Neighbour lookups pass column or row -1 or one past the edge; addNeighbour skips a null
	 * result.
	 */
	private Block blockAt(int column, int row) {
		return board.getBlock(column, row);
	}

	/**
	 * Example: c with one same-coloured neighbour n on its right gives findGroup [n, c], since n's
	 * own search adds c back; the reorder makes it [c, n], so c leaves the queue first.
	 */
	private void selectBlock(Block c) {
		if (c != null && !matchedBlocks.contains(c)) {
			List<Block> group = findGroup(c);
			// A block with no same-coloured neighbour yields an empty group, so tapping it does
			// nothing.
			if (group.size() != 0) {
				group.remove(c);
				group.add(0, c);
				prepareGroup(group);
				matchedBlocks.addAll(group);
				// The event carries the same Block objects that were queued, so delays
				// ScoreManager writes on them are read again when each block is removed.
				emitMatched(group);
			}
		}
	}

	private void expandGroup(List<Block> matched, Block b) {
		int column = b.getColumn();
		int row = b.getRow();

		// 左邻居
		if (!matched.contains(blockAt(column - 1, row))) {
			addNeighbour(matched, b, blockAt(column - 1, row));
		}

		// 右邻居
		if (!matched.contains(blockAt(column + 1, row))) {
			addNeighbour(matched, b, blockAt(column + 1, row));
		}

		// 上邻居
		if (!matched.contains(blockAt(column, row - 1))) {
			addNeighbour(matched, b, blockAt(column, row - 1));
		}

		// 下邻居
		if (!matched.contains(blockAt(column, row + 1))) {
			addNeighbour(matched, b, blockAt(column, row + 1));
		}

	}

	/**
	 * 搜索相邻的同色方块
	 */
	private void addNeighbour(List<Block> matched, Block b1, Block b2) {
		// 相邻块是同一种颜色，就处理下一个相邻的块
		if (b2 != null && !b2.isRemoved() && !matchedBlocks.contains(b2)
				&& b2.getColor() == b1.getColor()) {
			// Added before recursing so the deeper search treats b2 as visited and cannot loop
			// back to it.
			matched.add(b2);
			expandGroup(matched, b2);
		}
	}

	private List<Block> findGroup(Block b) {
		List<Block> matched = new LinkedList<Block>();
		expandGroup(matched, b);
		return matched;
	}

	private void emitMatched(List<Block> matched) {
		GameEvent gameEvent = new GameEvent(EventCodes.EVENT_GROUP_MATCHED, matched);
		gameEvent.putExtra("count", matched.size());
		gameState.fireEvent(gameEvent);
	}

	private void prepareGroup(List<Block> group) {
	}

	@Override
	public void onEvent(GameEvent event) {
		if (event.getType() == EventCodes.EVENT_BLOCK_TAPPED) {
			// Taps are ignored while a prop is active, because PropertyManager sets the active prop
			// to the prop id.
			if (gameState.getActiveProp() != 0)
				return;
			selectBlock((Block) event.getData());
		}
		if (event.getType() == -1) {
			// 每隔一帧从队列中移除一个方块
			if (matchedBlocks.size() > 0 && gameState.getClock().getTick() % 2 == 0) {
				// One block leaves the queue on each even tick. It is marked removed, loses its
				// offsets and is announced with event 203, which ScoreManager scores.
				Block b = matchedBlocks.remove(0);
				b.setStatus(Block.STATE_REMOVED);
				b.setOffsetX(0);
				b.setOffsetY(0);
				gameState.fireEvent(new GameEvent(EventCodes.EVENT_BLOCK_REMOVED, b));
			}
		}
	}

	/**
	 * Queues blocks without the matched event or a duplicate check; they are removed on ticks like
	 * any group.
	 */
	public void addMatched(List<Block> blocks) {
		matchedBlocks.addAll(blocks);
	}
}
