package com.abc.android.game.engine;

import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delivers events to listeners by type, in the order they registered. Posted events wait for the
 * next tick of the shared timer; fired events are delivered at once in the caller's thread.
 */
public class GameLoop {

	private static final GameTimer timer = new GameTimer();

	protected Logger logger = LoggerFactory.getLogger(getClass());

	private Map<Integer, List<GameEventListener>> listeners;
	private Queue<GameEvent> queue;
	private GameClock clock;

	public GameLoop() {
		this.listeners = new ConcurrentHashMap<Integer, List<GameEventListener>>();
		this.queue = new ConcurrentLinkedQueue<GameEvent>();
		this.clock = new GameClock();
	}

	public static void pauseTimer() {
		timer.pause();
	}

	public static void resumeTimer() {
		timer.resume();
	}

	public GameTimer getTimer() {
		return timer;
	}

	public GameClock getClock() {
		return clock;
	}

	/**
	 * Copy-on-write lists, so a listener may add listeners while it is being called.
	 */
	public void addListener(GameEventListener l, int type) {
		List<GameEventListener> list = listeners.get(type);
		if (list == null) {
			list = new CopyOnWriteArrayList<GameEventListener>();
			listeners.put(type, list);
		}
		list.add(l);
	}

	/**
	 * A throwing listener is logged and the next one still runs.
	 */
	public void fireEvent(GameEvent e) {
		List<GameEventListener> list = listeners.get(e.getType());
		if (list == null) {
			return;
		}
		for (GameEventListener l : list) {
			try {
				l.onEvent(e);
			} catch (Exception ex) {
				logger.error("dispatch event error", ex);
			}
		}
	}

	public void postEvent(GameEvent e) {
		postEvent(e, true);
	}

	/**
	 * Not queued means delivered at once, as fireEvent does.
	 */
	public void postEvent(GameEvent e, boolean queued) {
		if (queued) {
			queue.add(e);
		} else {
			fireEvent(e);
		}
	}

	/**
	 * Events posted while the queue is delivered are delivered in the same tick; the tick event -1
	 * comes last.
	 */
	public void tick() {
		clock.advance();
		GameEvent e;
		while ((e = queue.poll()) != null) {
			fireEvent(e);
		}
		fireEvent(new GameEvent(-1));
	}
}
