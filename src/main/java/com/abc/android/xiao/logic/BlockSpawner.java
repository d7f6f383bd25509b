/*
 * Marks at most one block as pending, together with the time it was marked. On tick events while
 * the round is a multiple of 6, marks older than LIFETIME_MS are dropped first. If no mark is
 * left, a random non-removed cell is marked. Other code asks isPending whether a block is marked.
 */
package com.abc.android.xiao.logic;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.game.util.RandomUtil;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

@Singleton
public class BlockSpawner implements GameEventListener {
	private static final int LIFETIME_MS = 600;
	private static final int MAX_ALIVE = 1;

	/**
	 * ConcurrentHashMap lets removeExpired remove entries while iterating keySet without a
	 * ConcurrentModificationException.
	 */
	private Map<Block, Long> spawnTimes = new ConcurrentHashMap<Block, Long>();

	private GameLogic gameContext;
	private BoardGrid grid;

	public BlockSpawner() {
		grid = ServiceLocator.getInstance(BoardGrid.class);
		gameContext = ServiceLocator.getInstance(GameLogic.class);

		gameContext.addListener(this, -1);
	}

	private void removeExpired() {
		long now = System.currentTimeMillis();
		for (Block block : spawnTimes.keySet()) {
			long time = spawnTimes.get(block);
			if ((now - time) > LIFETIME_MS) {
				spawnTimes.remove(block);
			}
		}
	}

	private void spawnBlock() {
		if (spawnTimes.size() < MAX_ALIVE) {
			// If the random cell is removed, nothing is marked this time, and the next qualifying
			// tick tries again.
			int x = RandomUtil.randomInt(10);
			int y = RandomUtil.randomInt(10);
			Block block = grid.getBlock(x, y);

			if (!grid.isEmpty(block)) {
				spawnTimes.put(block, System.currentTimeMillis());
			}
		}
	}

	@Override
	public void onEvent(GameEvent event) {
		// Runs only on tick events (-1) while the round is a multiple of 6, including 0. A block
		// can stay pending longer than LIFETIME_MS until such a tick comes.
		if( event.getType() == -1 && gameContext.getRound() % 6 == 0) {
			removeExpired();
			spawnBlock();
		}
	}

	public boolean isPending(Block block) {
		return spawnTimes.containsKey(block);
	}
}
