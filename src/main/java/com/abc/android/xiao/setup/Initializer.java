package com.abc.android.xiao.setup;

import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.logic.GameRecordManager;
import com.abc.android.xiao.logic.GravityHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The last step of MainActivity.onCreate, after ServiceInitializer.
 */
public class Initializer {
	private static Logger logger = LoggerFactory.getLogger(Initializer.class);

	/**
	 * Creates the services that must listen from the start and that ServiceInitializer does not
	 * create, then restores a saved game if there is one.
	 */
	public static void init() {
		ServiceLocator.getInstance(GravityHandler.class);
		GameRecordManager recordManager = ServiceLocator.getInstance(GameRecordManager.class);

		if (recordManager.loadRecord()) {
			logger.info("saved game restored");
		}
	}
}
