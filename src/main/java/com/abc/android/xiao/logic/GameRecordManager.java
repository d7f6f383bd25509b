package com.abc.android.xiao.logic;

import com.abc.android.game.BackgroundTasks;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.game.util.Preferences;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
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
		gameState.addListener(this, 101);
		gameState.addListener(this, 103);
	}

	private boolean hasEmptyBlock() {
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				if (board.getBlock(i, j).getStatus() == 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Synchronized with loadRecord so a background save cannot interleave with a load. Steps hold
	 * the score and score holds lives; loadRecord reads them back in the same crossed order, so
	 * both must change together.
	 */
	public synchronized void saveRecord() {
		Board boardRecord = new Board();
		boardRecord.setBlocks(board.getBlocks());
		boardRecord.setSteps(gameState.getScore());
		boardRecord.setScore(gameState.getLives());
		storage.putObject(RECORD_KEY, boardRecord);
	}

	@Override
	public void onEvent(GameEvent event) {
		// A lost round ends the game: its save is dropped, so the next launch shows the menu.
		if (event.getType() == 103) {
			storage.remove(RECORD_KEY);
			return;
		}
		// Only level 1 is saved. The record is taken here, on the game thread, and GameSaveTask
		// writes it on a background task.
		if (gameState.getLevel() == 1) { // 第一关时自动保存游戏记录
			Board boardRecord = new Board();
			boardRecord.setBlocks(board.getBlocks());
			boardRecord.setSteps(gameState.getScore());
			boardRecord.setScore(gameState.getLives());
			BackgroundTasks.execute(new GameSaveTask(this, boardRecord));
		}
	}

	public synchronized boolean loadRecord() {
		Board boardRecord = storage.getObject(RECORD_KEY,
				Board.class);
		if (boardRecord == null) {
			return false;
		}

		gameState.setLives(boardRecord.getScore());
		gameState.setScore(boardRecord.getSteps());
		gameState.setSpeed(0);
		board.setBlocks(boardRecord.getBlocks());
		// Level is set to 1 so that later events keep triggering saves after a restore.
		gameState.setLevel(1);
		gameState.fireEvent(new GameEvent(104));

		// If no block has status 0 after the restore, score goes up by 1.
		if (!hasEmptyBlock()) {
			gameState.addScore(1);
		}
		return true;
	}

}
