package com.abc.android.xiao.logic;

import com.abc.android.xiao.domain.Board;

/**
 * 游戏存档
 * 
 */
class GameSaveTask implements Runnable {
    final GameRecordManager manager;
    final Board record;
    
	GameSaveTask(GameRecordManager gameRecordManager, Board record) {
		this.manager = gameRecordManager;
		this.record = record;
	}

	@Override
	public void run() {
		manager.logger.info("save game record in deamon");
		// Runs through BackgroundTasks.execute. The manager's lock keeps it apart from loads.
		synchronized (manager) {
			manager.storage.putObject(GameRecordManager.RECORD_KEY, record);
		}
	}
}
