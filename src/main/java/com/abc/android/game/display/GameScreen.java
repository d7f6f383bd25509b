/*
 * Owns the drawing surface and wires its touch, key and surface callbacks back to this screen.
 * Scenes are kept in ten layers, each a SceneStack created on first use. The design size, 480 by
 * 800 unless changed, is what ScreenTouchListener maps touches into. Runnables handed to post are
 * only queued in pendingRunnables.
 */
package com.abc.android.game.display;

import android.view.SurfaceView;

import com.abc.android.game.AppContext;
import com.abc.android.game.render.Viewport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameScreen {

	/**
	 * The number of scene layers, so valid layers are 0 to 9.
	 */
	public static final int LAYER_COUNT = 10;

	protected Logger logger = LoggerFactory.getLogger(getClass());

	int designWidth;
	int designHeight;

	boolean autoRedraw;

	private Viewport viewport;
	DisplaySurface surface;
	SceneStack[] sceneStacks;
	List<Runnable> pendingRunnables;
	Camera camera;

	public GameScreen() {
		this.designWidth = 480;
		this.designHeight = 800;
		// Reads AppContext, so setContext must have run before any screen is built.
		this.surface = new DisplaySurface(AppContext.getContext());
		this.surface.setOnTouchListener(new ScreenTouchListener(this));
		this.surface.setOnKeyListener(new ScreenKeyListener(this));
		this.surface.setCallback(new SurfaceCallback(this));
		this.autoRedraw = false;
		this.camera = new Camera();
		this.sceneStacks = new SceneStack[LAYER_COUNT];
		this.pendingRunnables = new CopyOnWriteArrayList<Runnable>();
	}

	/**
	 * Builds a default Viewport on first call; not synchronized.
	 */
	public Viewport getViewport() {
		if (viewport == null) {
			viewport = new Viewport();
		}
		return viewport;
	}

	public void setDesignWidth(int designWidth) {
		this.designWidth = designWidth;
	}

	/**
	 * layer must be 0 to 9, or the array access throws. The 10000 by 10000 stack size lets
	 * TouchHandler.isInside accept nearly any press on the layer.
	 */
	public synchronized void addSceneAt(GameNode scene, int layer) {
		SceneStack s = sceneStacks[layer];
		if (s == null) {
			s = new SceneStack();
			s.setWidth(10000);
			s.setHeight(10000);
			s.setScreen(this);
			sceneStacks[layer] = s;
		}
		s.add(scene);
	}

	public void addScene(GameNode scene) {
		addSceneAt(scene, 0);
	}

	public void setViewport(Viewport viewport) {
		this.viewport = viewport;
	}

	/**
	 * The copy-on-write list lets any thread add while another iterates.
	 */
	public void post(Runnable r) {
		pendingRunnables.add(r);
	}

	public void setAutoRedraw(boolean autoRedraw) {
		this.autoRedraw = autoRedraw;
	}

	public SurfaceView getSurface() {
		return surface;
	}

	public void removeScene(GameNode scene) {
		removeSceneAt(scene, 0);
	}

	/**
	 * Does nothing when the layer has no stack yet.
	 */
	public void removeSceneAt(GameNode scene, int layer) {
		SceneStack s = sceneStacks[layer];
		if (s != null) {
			s.remove(scene);
		}
	}

	public void setDesignHeight(int designHeight) {
		this.designHeight = designHeight;
	}

	public void redraw() {
		surface.requestRender();
	}

	public int getDesignWidth() {
		return designWidth;
	}

	public int getDesignHeight() {
		return designHeight;
	}

	public Camera getCamera() {
		return camera;
	}
}
