package com.abc.android.xiao.lifecycle;

import android.app.Activity;

import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.logic.GameEngine;

/**
 * Pauses and resumes the game's sound output with the activity.
 */
public class DefaultLifecycleHandler implements LifecycleHandler {

	@Override
	public void pause(Activity activity) {
		ServiceLocator.getInstance(GameEngine.class).pauseSound();
	}

	@Override
	public void resume(Activity activity) {
		ServiceLocator.getInstance(GameEngine.class).resumeSound();
	}
}
