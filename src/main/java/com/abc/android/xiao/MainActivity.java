/*
 * The single activity. onCreate publishes itself and the application context, obtains GameLogic
 * and the lifecycle handler, shows the shared game surface and then runs service and game setup.
 * Pause and resume go first to GameLogic's timer and then to the lifecycle handler, and the back
 * key opens an exit dialog.
 */
package com.abc.android.xiao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.abc.android.game.AppContext;
import com.abc.android.game.UiPoster;
import com.abc.android.xiao.lifecycle.LifecycleHandler;
import com.abc.android.xiao.logic.ServiceInitializer;
import com.abc.android.xiao.setup.Initializer;
import com.abc.android.xiao.ui.GameScene;
import com.abc.android.xiao.ui.dialog.ExitDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.impl.AndroidLogger;

public class MainActivity extends Activity {
	/**
	 * Set in onCreate, so getInstance returns null before the first creation.
	 */
	private static MainActivity instance;
	private Logger logger = LoggerFactory.getLogger(getClass());
	private GameLogic gameLogic;
	private LifecycleHandler lifecycleHandler;
	public static MainActivity getInstance() {
		return instance;
	}

	private void attachGameView() {
		View view = GameScene.getInstance().getSurface();

		// the shared view may still be attached to a previous parent
		ViewParent parent = view.getParent();
		// Re-parenting an attached view would throw, so it is detached first, for example when the
		// activity is created again.
		if (parent != null) {
			((ViewGroup) parent).removeView(view);
		}
		setContentView(view);
	}

	@Override
	public void onBackPressed() {
		new ExitDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logger.info("onCreate");
		instance = this;
		// Set before any service lookup, because the resource and preference helpers get their
		// context from AppContext.
		AppContext.setContext(this);
		UiPoster.init();
		AndroidLogger.DEFAULT_TAG = "xiao";

		gameLogic = ServiceLocator.getInstance(GameLogic.class);
		
		lifecycleHandler = ServiceLocator.getInstance(LifecycleHandler.class);

		attachGameView();
		
		// Runs after the surface is the content view.
		ServiceInitializer.initServices();
		Initializer.init();
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		logger.info("onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		logger.info("onPause");
		// Stops the game timer and posts EVENT_PAUSE before the handler sees the pause.
		gameLogic.pause();
		
		lifecycleHandler.pause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the timer and posts EVENT_RESUME before the handler is told.
		gameLogic.resume();
		
		lifecycleHandler.resume(this);
	}


}
