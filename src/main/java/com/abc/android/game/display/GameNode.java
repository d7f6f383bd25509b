/*
 * Scene-graph node holding position, size, scale, pivot, visibility and lists of updaters, render
 * hooks and input listeners. render saves the canvas, applies the local offset and scale, runs
 * updaters, hands size and canvas to the render queue, shifts by the pivot, runs render hooks and
 * restores. Touches go through a TouchHandler that converts them to local coordinates and calls
 * back dispatchTouchEvent and dispatchClick. Hidden nodes neither draw nor take input. Position
 * and camera are resolved through the parent SceneStack and the GameScreen.
 */
package com.abc.android.game.display;

import android.view.KeyEvent;
import android.view.View;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;
import com.abc.android.game.model.TouchListener;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.game.render.RenderQueue;
import com.abc.android.game.render.Renderable;
import com.abc.android.game.update.Updater;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameNode {

	/**
	 * Logger named after the runtime subclass.
	 */
	protected Logger logger = LoggerFactory.getLogger(getClass());

	private boolean visible;
	private int localX;
	private int localY;
	private int width;
	private int height;
	private float scaleX;
	private float scaleY;
	private int pivotX;
	private int pivotY;
	/**
	 * Own camera; getCamera falls back to the parent's and then the screen's when this is null.
	 */
	private Camera camera;

	/**
	 * Makes dispatchTouchEvent report a touch as consumed even when no listener takes it, so
	 * TouchHandler starts tracking the press.
	 */
	private boolean consumesTouch;

	private GameScreen screen;
	private SceneStack parent;

	/**
	 * Canvas from the last visible render; null until then.
	 */
	private Graphics canvas;
	private TouchHandler touchHandler;

	/**
	 * Collects values from addRenderObject, setImage and addRenderValue, and the size and canvas
	 * from pushTransform.
	 */
	private RenderQueue renderer;

	private List<Renderable<Object>> renderHooks;
	private List<Updater> updaters;
	private List<TouchListener> touchListeners;
	private List<ClickListener> clickListeners;
	private List<View.OnKeyListener> keyListeners;

	public GameNode() {
		this.scaleX = 1;
		this.scaleY = 1;

		this.visible = true;
		this.touchHandler = new TouchHandler(this);
		this.renderer = new RenderQueue();

		// Copy-on-write lists let a listener add or remove listeners while a dispatch loop is
		// iterating, without a ConcurrentModificationException.
		this.renderHooks = new CopyOnWriteArrayList<Renderable<Object>>();
		this.updaters = new CopyOnWriteArrayList<Updater>();
		this.touchListeners = new CopyOnWriteArrayList<TouchListener>();
		this.clickListeners = new CopyOnWriteArrayList<ClickListener>();
		this.keyListeners = new CopyOnWriteArrayList<View.OnKeyListener>();
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setLocalX(int localX) {
		this.localX = localX;
	}

	public void addKeyListener(View.OnKeyListener l) {
		this.keyListeners.add(l);
	}

	public void addUpdater(Updater u) {
		this.updaters.add(u);
	}

	public void setParent(SceneStack parent) {
		this.parent = parent;
	}

	public void setScreen(GameScreen screen) {
		this.screen = screen;
	}

	public void setCamera(Camera c) {
		this.camera = c;
	}

	/**
	 * Runs every updater in the order added, passing this node; render calls this before
	 * pushTransform.
	 */
	protected void notifyUpdaters(Graphics canvas) {
		for (Updater u : updaters) {
			u.update(this);
		}
	}

	@SuppressWarnings("unchecked")
	public void addRenderHook(Renderable<?> r) {
		renderHooks.add((Renderable<Object>) r);
	}

	public void addClickListener(ClickListener l) {
		clickListeners.add(l);
	}

	public void addTouchListener(TouchListener l) {
		touchListeners.add(l);
	}

	public void addRenderObject(Object n) {
		renderer.add(n);
	}

	/**
	 * Queues the id exactly like addRenderObject.
	 */
	public void setImage(Object id) {
		addRenderObject(id);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Stops at the first listener that returns true; a listener that throws is logged and the next
	 * one is tried. Listeners get a null view.
	 */
	protected boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
		boolean consumes = false;
		for (View.OnKeyListener l : keyListeners) {
			try {
				if (l.onKey(null, keyCode, event)) {
					consumes = true;
					break;
				}
			} catch (Exception e) {
				logger.error("disptch key event error", e);
			}
		}
		return consumes;
	}

	/**
	 * A listener returning true stops the loop. Otherwise the touch still counts as consumed when
	 * any click listener exists or consumesTouch is set, which lets TouchHandler.onDown capture
	 * presses meant for clicks.
	 */
	protected boolean dispatchTouchEvent(Tile e) {
		boolean consumes = false;
		for (TouchListener l : touchListeners) {
			try {
				if (l.onTouch(e)) {
					consumes = true;
					break;
				}
			} catch (Exception ex) {
				logger.error("disptch touch event error", ex);
			}
		}
		if (!consumes) {
			consumes = clickListeners.size() > 0 || consumesTouch;
		}
		return consumes;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public void setLocalY(int localY) {
		this.localY = localY;
	}

	public void removeUpdater(Updater u) {
		updaters.remove(u);
	}

	protected void notifyRenderHooks(Graphics canvas) {
		for (Renderable<Object> r : renderHooks) {
			r.render(canvas, this);
		}
	}

	public void removeRenderHook(Renderable<?> r) {
		renderHooks.remove(r);
	}

	public void removeClickListener(ClickListener l) {
		clickListeners.remove(l);
	}

	public void removeTouchListener(TouchListener l) {
		touchListeners.remove(l);
	}

	public void setConsumesTouch(boolean consumesTouch) {
		this.consumesTouch = consumesTouch;
	}

	/**
	 * Hidden nodes pass key events on unhandled by returning false.
	 */
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		if (!isVisible()) {
			return false;
		}
		if (dispatchKeyEvent(keyCode, event)) {
			return true;
		}
		return false;
	}

	public boolean onTouchEvent(Tile event) {
		if (!isVisible()) {
			return false;
		}
		if (touchHandler.dispatch(event)) {
			return true;
		}
		return false;
	}

	/**
	 * Adds the parent's X, or 0 without a parent, so parent X 50 and local X 20 give 70.
	 */
	public int getX() {
		int px =
				(this.parent == null ? 0 : this.parent.getX());
		return px + localX;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Only the node's own camera is updated here, not one inherited through getCamera.
	 */
	public void render(Graphics canvas) {
		if (!isVisible()) {
			return;
		}
		this.canvas = canvas;
		if (camera != null) {
			camera.update();
		}

		// save and restore bracket every translate and scale made here.
		canvas.save();
		canvas.translate(getLocalX(), getLocalY());
		canvas.scale(getScaleX(), getScaleY());

		notifyUpdaters(canvas);
		pushTransform(canvas);

		// The pivot shift comes after pushTransform, so only the render hooks are drawn with it.
		canvas.translate(pivotX, pivotY);
		notifyRenderHooks(canvas);

		canvas.restore();
	}

	/**
	 * Every click listener runs, with a null view; a listener that throws is logged and the rest
	 * still run.
	 */
	protected void dispatchClick(Tile event) {
		for (ClickListener l : clickListeners) {
			try {
				l.onClick(null);
			} catch (Exception e) {
				logger.error("dispatch click event error", e);
			}
		}
	}

	public void removeKeyListener(View.OnKeyListener l) {
		this.keyListeners.remove(l);
	}

	public int getY() {
		int py = this.parent == null ? 0 : this.parent.getY();
		return py + localY;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Runs on each visible render, passing the node's current size and the canvas to the render
	 * queue.
	 */
	protected void pushTransform(Graphics canvas) {
		renderer.setWidth(width);
		renderer.setHeight(height);
		renderer.add(canvas);
	}

	public Graphics getCanvas() {
		return canvas;
	}

	public void addRenderValue(int n) {
		renderer.add(Integer.valueOf(n));
	}

	public void setPivotY(int pivotY) {
		this.pivotY = pivotY;
	}

	/**
	 * True from a consumed press until that pointer's release.
	 */
	public boolean isTouching() {
		return touchHandler.isActive();
	}

	public GameScreen getScreen() {
		return screen;
	}

	public void setPivotX(int pivotX) {
		this.pivotX = pivotX;
	}

	public SceneStack getParent() {
		return parent;
	}

	public int getLocalX() {
		return localX;
	}

	public int getLocalY() {
		return localY;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getPivotY() {
		return pivotY;
	}

	public int getPivotX() {
		return pivotX;
	}

	public boolean isConsumesTouch() {
		return consumesTouch;
	}

	/**
	 * Own camera first, then the parent's, then the screen's; null when none is set.
	 */
	public Camera getCamera() {
		return camera != null ? camera
				: parent != null ? parent.getCamera()
				: screen != null ? screen.getCamera()
				: null;
	}
}
