package com.abc.android.xiao;

import com.abc.android.game.engine.GameLoop;
import com.abc.android.game.event.GameEvent;

import javax.inject.Singleton;

@Singleton
public class GameLogic extends GameLoop {
	public static final int STATE_IDLE = 0;
	public static final int STATE_PLAYING = 1;
	
	private int lives = 0, score = 0, level = 0;
	private int speed ;

	public GameLogic() {
		super();
		// A 25ms tick gives 40 ticks per second.
		getTimer().setPeriod(25L);

		speed = 0;
	}

	public void addScore(int score) {
		// Any score change resets speed to 0. The setters below post no events.
		speed = 0;
		this.score += score;
		postEvent(new GameEvent(EventCodes.EVENT_800));
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void start() {
		lives = 0;
		// A new game starts with score 1.
		score = 1;
		level = 1;
		
		postEvent(new GameEvent(EventCodes.EVENT_START));
		
		// Posts EVENT_800 right after EVENT_START, so listeners see the new score.
		addScore(0);
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void pause() {
		// Stops the shared timer before the pause event is posted.
		GameLoop.pauseTimer();
		postEvent(new GameEvent(EventCodes.EVENT_PAUSE), false);
	}

	public void setLives(int lives) {
		this.lives = lives;
	}

	public void resume() {
		GameLoop.resumeTimer();
		postEvent(new GameEvent(EventCodes.EVENT_RESUME));
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getSpeed() {
		return speed;
	}

	public int getLevel() {
		return level;
	}

	public int getLives() {
		return lives;
	}

	public int getScore() {
		return score;
	}
	
}
