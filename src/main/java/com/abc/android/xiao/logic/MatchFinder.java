/*
 * Decides when a board has no moves left and clears it. Any block-removed or prop event restarts a
 * 1200 ms quiet period, and the first tick after that period scans the active blocks. If any
 * active block has a same-colour orthogonal neighbour, nothing happens. Otherwise all active
 * blocks go to BlockMatcher and cascading is set. Later scans then wait until no active block
 * remains before firing the board-empty event and clearing the flag. A new-board event resets both
 * fields.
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
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class MatchFinder implements GameEventListener, Dimensions {
	private static final int DELAY_MS = 1200;

	/**
	 * -1 means no scan is scheduled; otherwise this holds the epoch millisecond after which the
	 * next tick scans.
	 */
	private long resumeAt = -1;
	private boolean cascading = false; // 当前是否处于 消去 多级连锁 状态

	private BoardGrid grid = null;
	private BlockMatcher remover = null;
	private GameLogic gameContext = null;

	public MatchFinder() {
		grid = ServiceLocator.getInstance(BoardGrid.class);
		remover = ServiceLocator.getInstance(BlockMatcher.class);
		gameContext = ServiceLocator.getInstance(GameLogic.class);

		gameContext.addListener(this, EventCodes.EVENT_BLOCK_REMOVED);
		gameContext.addListener(this, EventCodes.EVENT_PROP_USED);
		gameContext.addListener(this, EventCodes.EVENT_PROP_APPLIED);
		gameContext.addListener(this, EventCodes.EVENT_NEW_BOARD);
		gameContext.addListener(this, -1);
	}

	/**
	 * Each call overwrites the deadline, so a burst of removals delays the scan until 1200 ms
	 * after the last one.
	 */
	private void scheduleResume() {
		resumeAt = System.currentTimeMillis() + DELAY_MS;
	}

	/**
	 * Runs only when no active block touches a same-colour block. All remaining blocks go to the
	 * remover in reverse scan order, and 204 carries the same list. An empty board fires 801
	 * at once.
	 */
	private void removeMatches(List<Block> blockList) {
		if (!hasMatch(blockList)) {
			cascading = true;
			Collections.reverse(blockList);
			remover.addMatched(blockList);

			gameContext.fireEvent(new GameEvent(EventCodes.EVENT_LEFTOVER_REMOVED, blockList));

			finishCascadeIfEmpty(blockList);
		}
	}

	// 当 mergeCandidate 未删除并且与 block 的颜色相同时
	private boolean isSameColorNeighbor(Block block, Block mergeCandidate) {
		return (mergeCandidate != null) && !mergeCandidate.isRemoved() && (block.getColor() == mergeCandidate.getColor());
	}

	private boolean hasMatch(Collection<Block> blocks) {
		for (Block block : blocks) {
			if (hasMatchAt(block)) {
				return true;
			}
		}

		return false;
	}

	private void scanBoard() {
		List<Block> blockList = collectAlive();

		// While cascading, a scan only checks whether the board is empty and starts no new
		// leftover removal.
		if (cascading) {
			finishCascadeIfEmpty(blockList);
		} else {
			removeMatches(blockList);
		}
	}

	private void finishCascadeIfEmpty(List<Block> blocks) {
		if (blocks.size() <= 0) {
			cascading = false;

			gameContext.fireEvent(new GameEvent(EventCodes.EVENT_BOARD_EMPTY));
		}
	}

	private List<Block> collectAlive() {
		List<Block> blockList = new LinkedList<Block>();
		for (int col = 0; col < 10; col++) {
			for (int row = 0; row < 10; row++) {
				Block block = grid.getBlock(col, row);

				// Only STATE_ACTIVE counts; any other status is treated as gone.
				if (block.getStatus() == Block.STATE_ACTIVE) {
					blockList.add(block);
				}
			}
		}

		return blockList;
	}

	@Override
	public void onEvent(GameEvent event) {
		int eventType = event.getType();

		if (eventType == EventCodes.EVENT_NEW_BOARD) {
			cascading = false;
			resumeAt = -1;
		}

		// A new-board event matches neither branch, so after the reset it schedules no scan.
		if ((eventType == EventCodes.EVENT_BLOCK_REMOVED)
				|| (eventType == EventCodes.EVENT_PROP_USED)
				|| (eventType == EventCodes.EVENT_PROP_APPLIED)) {
			scheduleResume();

		} else if ((eventType == -1) && (resumeAt > 0)
				&& (System.currentTimeMillis() >= resumeAt)) {
			// The deadline is cleared before scanning so it is used once; any event fired during
			// the scan can set a new one.
			resumeAt = -1;
			scanBoard();
		}
	}

	/**
	 * Checks the four orthogonal neighbours only; diagonals do not count. Edge cells get null from
	 * getBlock, which isSameColorNeighbor rejects. For example, a block at (0,0) matches if the
	 * block at (1,0) has the same colour and is not removed.
	 */
	public boolean hasMatchAt(Block block) {
		boolean match = false; // 匹配标志

		if (block != null && !block.isRemoved()) {
			int x = block.getColumn();
			int y = block.getRow();

			// 当颜色相同时
			match = isSameColorNeighbor(block, grid.getBlock(x - 1, y))
					|| isSameColorNeighbor(block, grid.getBlock(x + 1, y))
					|| isSameColorNeighbor(block, grid.getBlock(x, y - 1))
					|| isSameColorNeighbor(block, grid.getBlock(x, y + 1));
		}

		return match;
	}
}
