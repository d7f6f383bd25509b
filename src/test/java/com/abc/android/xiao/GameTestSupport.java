package com.abc.android.xiao;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.abc.android.game.display.GameScreen;
import com.abc.android.game.display.SceneStack;
import com.abc.android.xiao.ui.GameScene;
import com.abc.android.xiao.ui.reward.RewardDialog;
import com.ehoo.app.PaySDK;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game as a person would: a fresh process, MainActivity started, taps in design
 * coordinates through GameScene's surface, time through the main looper, frames into a bitmap.
 */
public class GameTestSupport {

	public ActivityController<MainActivity> controller;

	/** Clears what a new process would not have: the injector, the scene and the reward dialog. */
	public static void newProcess() {
		setStatic(ServiceLocator.class, "injector", null);
		setStatic(GameScene.class, "instance", null);
		setStatic(RewardDialog.class, "instance", null);
		PaySDK.setPaying(false);
	}

	static void setStatic(Class<?> type, String name, Object value) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public GameTestSupport launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return this;
	}

	/** The scene stack of one of GameScene's layers (0..9). */
	public static SceneStack sceneAt(int layer) {
		try {
			Field f = GameScreen.class.getDeclaredField("sceneStacks");
			f.setAccessible(true);
			return ((SceneStack[]) f.get(GameScene.getInstance()))[layer];
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static GameLogic logic() {
		return ServiceLocator.getInstance(GameLogic.class);
	}

	public static <T> T get(Class<T> type) {
		return ServiceLocator.getInstance(type);
	}

	public SurfaceView surface() {
		return GameScene.getInstance().getSurface();
	}

	/** Sends a MotionEvent to the surface at the raw point that shows design point (x, y). */
	public boolean touch(int action, float x, float y) {
		SurfaceView v = surface();
		float w = v.getWidth();
		float h = v.getHeight();
		float s = Math.min(w / 480, h / 800);
		float offX = w / 480 > h / 800 ? (w - 480 * s) / 2 : 0;
		float offY = w / 480 > h / 800 ? 0 : (h - 800 * s) / 2;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, offX + (x + 0.5f) * s, h - offY - (y + 0.5f) * s, 0);
		boolean consumed = v.dispatchTouchEvent(e);
		e.recycle();
		return consumed;
	}

	public boolean tap(float x, float y) {
		boolean consumed = touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return consumed;
	}

	/** Lets the game timer run for n ticks of 25 ms. */
	public static void ticks(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25L * n));
	}

	/** One frame drawn into a 480x800 bitmap: design (x, y) is pixel (x, 799 - y). */
	public Bitmap frame() {
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		surface().draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Ticks and draws frames until the condition holds, for at most ten seconds of real time. */
	public boolean runUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			if (condition.getAsBoolean()) {
				return true;
			}
			ticks(1);
			frame();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return condition.getAsBoolean();
	}
}
