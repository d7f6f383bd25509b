/*
 * Fetches GameLogic and SoundSettings from ServiceLocator, loads the click sound into a SoundPool,
 * then subscribes to four event codes on GameLogic; onEvent routes each code to one action. The
 * start and round-lost codes change GameLogic's state, the market code launches an intent, and the
 * click code plays a sound only when SoundSettings allows it. DefaultLifecycleHandler calls
 * pauseSound and resumeSound as the activity pauses and resumes.
 */
package com.abc.android.xiao.logic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;

import com.abc.android.game.AppContext;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.settings.SoundSettings;

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The game flow: start button, round lost, market button and the click sound of every button.
 */
@Singleton
public class GameEngine implements GameEventListener {
	protected Logger logger = LoggerFactory.getLogger(getClass());

	private GameLogic gameLogic;
	private SoundSettings soundSettings;
	private SoundPool soundPool;
	private int clickId;

	public GameEngine() {
		gameLogic = ServiceLocator.getInstance(GameLogic.class);
		soundSettings = ServiceLocator.getInstance(SoundSettings.class);

		soundPool = new SoundPool.Builder().setMaxStreams(2).build();
		// SoundPool.load is asynchronous, so a click played before loading ends is silent.
		clickId = soundPool.load(AppContext.getContext(), R.raw.click, 1);

		// Subscribed last, so every field is set before an event can reach onEvent.
		gameLogic.addListener(this, EventCodes.EVENT_START_BUTTON);
		gameLogic.addListener(this, EventCodes.EVENT_ROUND_LOST);
		gameLogic.addListener(this, EventCodes.EVENT_MARKET_BUTTON);
		gameLogic.addListener(this, EventCodes.EVENT_BUTTON_CLICK);
	}

	private void openMarket() {
		Context context = AppContext.getContext();
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName()));
		// The context need not be an activity, and starting an activity from any other context
		// needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Without a store app the intent has no handler; the failure is logged, not thrown.
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			logger.error("no market to open", e);
		}
	}

	private void playClick() {
		if (soundSettings.isEnabled()) {
			soundPool.play(clickId, 1, 1, 0, 0, 1);
		}
	}

	@Override
	public void onEvent(GameEvent event) {
		int type = event.getType();

		if (type == EventCodes.EVENT_START_BUTTON) {
			gameLogic.start();
		} else if (type == EventCodes.EVENT_ROUND_LOST) {
			// The round was lost: the game is over and the main menu shows.
			gameLogic.setState(GameLogic.STATE_IDLE);
		} else if (type == EventCodes.EVENT_MARKET_BUTTON) {
			openMarket();
		} else if (type == EventCodes.EVENT_BUTTON_CLICK) {
			playClick();
		}
	}

	public void pauseSound() {
		soundPool.autoPause();
	}

	public void resumeSound() {
		soundPool.autoResume();
	}
}
