/*
 * Fetches each listed service from ServiceLocator in turn; BlockMatcher, BoardShuffler and
 * ScoreManager register their event listeners in their constructors, so fetching them here is
 * where they join GameLogic.
 */
package com.abc.android.xiao.logic;

import com.abc.android.xiao.ServiceLocator;

public class ServiceInitializer {
	public static void initServices() {
		ServiceLocator.getInstance(GameEngine.class);
		ServiceLocator.getInstance(BlockMatcher.class);
		ServiceLocator.getInstance(ClickHandler.class);
		ServiceLocator.getInstance(PaintPropHandler.class);
		ServiceLocator.getInstance(BoardShuffler.class);
		ServiceLocator.getInstance(MatchFinder.class);
		ServiceLocator.getInstance(BlockOffsetDecayer.class);
		ServiceLocator.getInstance(ScoreManager.class);
	}
}
