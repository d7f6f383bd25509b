package com.abc.android.xiao.logic;

/**
 * 游戏存档
 * 
 */
class GameSaveTask implements Runnable {
    final GameRecordManager manager;
    
	GameSaveTask(GameRecordManager gameRecordManager) {
		this.manager = gameRecordManager;
	}

	@Override
	public void run() {
		manager.logger.info("save game record in deamon");
		// Runs through BackgroundTasks.execute. The lock on saveRecord keeps it apart from loads.
		manager.saveRecord();
	}
}
