package com.abc.android.xiao;

import com.abc.android.game.engine.GameLoop;
import com.abc.android.game.event.GameEvent;

import javax.inject.Singleton;

@Singleton
public class GameLogic extends GameLoop {
	public static final int STATE_IDLE = 0;
	public static final int STATE_PLAYING = 1;
	
	private int points = 0, round = 0, state = STATE_IDLE;
	private int activeProp ;

	public GameLogic() {
		super();
		// A 25ms tick gives 40 ticks per second.
		getTimer().setPeriod(25L);

		activeProp = 0;
	}

	public void addRound(int rounds) {
		// Any round change clears the active prop. The setters below post no events.
		activeProp = 0;
		this.round += rounds;
		postEvent(new GameEvent(EventCodes.EVENT_NEW_BOARD));
	}

	public void setActiveProp(int activeProp) {
		this.activeProp = activeProp;
	}

	public void start() {
		points = 0;
		// A new game starts at round 1.
		round = 1;
		state = STATE_PLAYING;
		
		postEvent(new GameEvent(EventCodes.EVENT_START));
		
		// Posts EVENT_NEW_BOARD right after EVENT_START, so listeners see the new round.
		addRound(0);
	}

	public void setState(int state) {
		this.state = state;
	}

	public void pause() {
		// Stops the shared timer before the pause event is posted.
		GameLoop.pauseTimer();
		postEvent(new GameEvent(EventCodes.EVENT_PAUSE), false);
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void resume() {
		GameLoop.resumeTimer();
		postEvent(new GameEvent(EventCodes.EVENT_RESUME));
	}

	public void setRound(int round) {
		this.round = round;
	}

	public int getActiveProp() {
		return activeProp;
	}

	public int getState() {
		return state;
	}

	public int getPoints() {
		return points;
	}

	public int getRound() {
		return round;
	}
	
}
