package com.abc.android.xiao.logic;

import com.abc.android.game.BackgroundTasks;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.game.util.Preferences;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.domain.Block;
import com.abc.android.xiao.domain.Board;

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理游戏存档
 */
@Singleton
public class GameRecordManager implements GameEventListener {

	static final String RECORD_KEY = "game_record";
	Logger logger = LoggerFactory.getLogger(this.getClass());

	private GameLogic gameState = ServiceLocator
			.getInstance(GameLogic.class);
	private BoardGrid board = ServiceLocator.getInstance(BoardGrid.class);
    Preferences storage = ServiceLocator
			.getInstance(Preferences.class);

	public GameRecordManager() {
		gameState.addListener(this, EventCodes.EVENT_PAUSE);
		gameState.addListener(this, EventCodes.EVENT_ROUND_LOST);
	}

	private boolean hasActiveBlock() {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				if (board.getBlock(i, j).getStatus() == Block.STATE_ACTIVE) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Synchronized with loadRecord so a background save cannot interleave with a load. Steps hold
	 * the round and score holds the points; loadRecord reads them back in the same crossed order,
	 * so both must change together.
	 */
	public synchronized void saveRecord() {
		Board boardRecord = new Board();
		boardRecord.setBlocks(board.getBlocks());
		boardRecord.setSteps(gameState.getRound());
		boardRecord.setScore(gameState.getPoints());
		storage.putObject(RECORD_KEY, boardRecord);
	}

	@Override
	public void onEvent(GameEvent event) {
		// A lost round ends the game: its save is dropped, so the next launch shows the menu.
		if (event.getType() == EventCodes.EVENT_ROUND_LOST) {
			storage.remove(RECORD_KEY);
			return;
		}
		// Only a game being played is saved. The record is taken here, on the game thread, and
		// GameSaveTask writes it on a background task.
		if (gameState.getState() == GameLogic.STATE_PLAYING) {
			Board boardRecord = new Board();
			boardRecord.setBlocks(board.getBlocks());
			boardRecord.setSteps(gameState.getRound());
			boardRecord.setScore(gameState.getPoints());
			BackgroundTasks.execute(new GameSaveTask(this, boardRecord));
		}
	}

	public synchronized boolean loadRecord() {
		Board boardRecord = storage.getObject(RECORD_KEY,
				Board.class);
		if (boardRecord == null) {
			return false;
		}

		gameState.setPoints(boardRecord.getScore());
		gameState.setRound(boardRecord.getSteps());
		gameState.setActiveProp(0);
		board.setBlocks(boardRecord.getBlocks());
		// The game is set to playing so that later events keep triggering saves after a restore.
		gameState.setState(GameLogic.STATE_PLAYING);
		gameState.fireEvent(new GameEvent(EventCodes.EVENT_RECORD_RESTORED));

		// If no block is active after the restore, the round goes up by 1.
		if (!hasActiveBlock()) {
			gameState.addRound(1);
		}
		return true;
	}

}
