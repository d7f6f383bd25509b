/*
 * Builds one Guice injector from AppModule on the first lookup and serves every later lookup from
 * it. When the injector is built, it also gives the shared GameManager the GameLogic as its game
 * loop.
 */
package com.abc.android.xiao;

import com.abc.android.game.engine.GameManager;
import com.google.inject.Guice;
import com.google.inject.Injector;

public class ServiceLocator {

	private static Injector injector;

	public static <T> T getInstance(Class<T> type) {
		if (injector == null) {
			injector = Guice.createInjector(new AppModule());
			// Runs after injector is set, so its nested getInstance calls reuse that injector
			// instead of building another.
			bindGameDependencies();
		}
		return injector.getInstance(type);
	}

	private static void bindGameDependencies() {
		GameManager gameManager = getInstance(GameManager.class);
		gameManager.setGameLoop(getInstance(GameLogic.class));
	}
}
