/*
 * Robolectric tests with native graphics that relaunch the game fresh before each test through
 * GameTestSupport and drive it with taps, ticks and activity lifecycle calls. They check that the
 * sound toggle changes the button image and the click sound and survives a relaunch, and that the
 * market button starts a view intent. They also check that pausing stops the clock and saves a
 * record that a relaunch resumes from, that back asks before saving and exiting, and the order of
 * events and callbacks for PayManager outcomes.
 */
package com.abc.android.xiao;

import static com.abc.android.xiao.GameTestSupport.get;
import static com.abc.android.xiao.GameTestSupport.logic;
import static com.abc.android.xiao.GameTestSupport.newProcess;
import static com.abc.android.xiao.GameTestSupport.ticks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;

import com.abc.android.game.BackgroundTasks;
import com.abc.android.game.util.Preferences;
import com.abc.android.xiao.domain.Block;
import com.abc.android.xiao.domain.Board;
import com.abc.android.xiao.domain.PayOrder;
import com.abc.android.xiao.logic.BoardGrid;
import com.abc.android.xiao.logic.GameEngine;
import com.abc.android.xiao.logic.PayManager;
import com.abc.android.xiao.logic.PurchaseListener;
import com.abc.android.xiao.settings.SoundSettings;
import com.ehoo.app.PaySDK;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Sound, market, pause and exit as a player meets them; PayManager's outcomes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest {

	GameTestSupport game = new GameTestSupport();

	@Before
	public void setUp() {
		newProcess();
		game.launch();
	}

	/**
	 * The sound button's pixels, design (10, 60) 65x63, in the second of two frames: the game draws
	 * every tick, and an image set while drawing shows from the next frame.
	 */
	Bitmap soundImage() {
		game.frame();
		// Bitmap rows count from the top of the 800-high frame, so design y 60 with height 63
		// starts at row 800 - 60 - 63 = 677.
		return Bitmap.createBitmap(game.frame(), 10, 677, 65, 63);
	}

	boolean clickPlayed() throws Exception {
		// Reads GameEngine's private soundPool by reflection, so the Robolectric shadow can report
		// whether the click resource was played.
		Field f = GameEngine.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(get(GameEngine.class))).wasResourcePlayed(R.raw.click);
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndIsKept() throws Exception {
		Bitmap on = soundImage();
		// Design point (42, 91) lies inside the sound button, which covers x 10 to 75 and y 60 to
		// 123.
		game.tap(42, 91);
		assertFalse(get(SoundSettings.class).isEnabled());
		// The tap that turns sound off must not play the click; once sound is on again, the tap at
		// the end must play it.
		assertFalse(clickPlayed());
		Bitmap off = soundImage();
		assertFalse(on.sameAs(off));
		// A new process and launch reload the stored settings, so the off image must come back.
		newProcess();
		game.launch();
		assertTrue(off.sameAs(soundImage()));
		game.tap(42, 91);
		assertTrue(clickPlayed());
	}

	@Test
	public void marketButtonOpensTheAppsPage() {
		game.tap(239, 55);
		ticks(1);
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.abc.android.xiao", i.getDataString());
	}

	/** One value of each block, column by column. */
	static String values(Block[][] blocks, ToIntFunction<Block> value) {
		// Appends one int per block, each followed by a comma, giving a string that two boards can
		// be compared by.
		StringBuilder s = new StringBuilder();
		for (Block[] column : blocks) {
			for (Block b : column) {
				s.append(value.applyAsInt(b)).append(',');
			}
		}
		return s.toString();
	}

	String colours() {
		return values(get(BoardGrid.class).getBlocks(), Block::getColor);
	}

	Board record() {
		return get(Preferences.class).getObject("game_record", Board.class);
	}

	@Test
	public void pauseStopsAndSavesAndTheNextLaunchContinues() {
		game.tap(42, 181);
		ticks(2);
		// Round and points are set after the start, so the restored game can be told apart from a
		// freshly dealt one.
		logic().setRound(3);
		logic().setPoints(57);
		String board = colours();
		for (int i = 0; i < 3; i++) {
			// The background tasks are busy, as with a card draw's flips, so the save waits.
			BackgroundTasks.executeDelayed(() -> { }, 500);
		}
		// While the activity is paused, the clock tick must not move across four ticks.
		game.controller.pause();
		long tick = logic().getClock().getTick();
		ticks(4);
		assertEquals(tick, logic().getClock().getTick());
		game.controller.resume();
		get(BoardGrid.class).getBlock(0, 0).setColor(4);
		ticks(2);
		assertTrue(logic().getClock().getTick() > tick);
		// The record appears only once the delayed tasks are done, yet after the relaunch the
		// board must match its state at pause, without the change made after resume.
		assertTrue(game.runUntil(() -> record() != null));
		newProcess();
		game.launch();
		assertEquals(board, colours());
		assertEquals(3, logic().getRound());
		assertEquals(57, logic().getPoints());
		// State 1, the same as after the start button, shows that the game continues instead of
		// returning to the menu.
		assertEquals(1, logic().getState());
	}

	/** Keeps System.exit from ending the test run, and tells that it was asked. */
	static class NoExit extends SecurityManager {
		/**
		 * Volatile, so a write from whichever thread calls System.exit is seen by the test's
		 * polling.
		 */
		volatile boolean asked;

		/**
		 * Allows every other permission, so installing this manager only changes exit.
		 */
		@Override
		public void checkPermission(Permission p) {
		}

		@Override
		public void checkExit(int status) {
			asked = true;
			// Throwing stops the exit and unwinds the caller instead.
			throw new SecurityException("exit");
		}
	}

	@Test
	public void backAsksAndOkSavesAndFinishes() {
		// The previous manager is put back in finally, whatever the test does.
		SecurityManager old = System.getSecurityManager();
		NoExit noExit = new NoExit();
		System.setSecurityManager(noExit);
		try {
			game.tap(42, 181);
			ticks(2);
			MainActivity a = game.controller.get();
			a.onBackPressed();
			// The negative button cancels: no progress dialog appears and the game stays in state
			// 1.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			ticks(2);
			assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			assertEquals(1, logic().getState());
			a.onBackPressed();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Offsets are captured right after OK, before any tick, and the saved record must
			// match them.
			String board = values(get(BoardGrid.class).getBlocks(), Block::getOffsetY);
			ticks(1);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			// Saving runs behind a progress dialog, and after it the app asks to exit and the
			// activity is finishing.
			assertTrue(game.runUntil(() -> noExit.asked));
			assertTrue(a.isFinishing());
			assertEquals(board, values(record().getBlocks(), Block::getOffsetY));
		} finally {
			System.setSecurityManager(old);
		}
	}

	@Test
	public void payTellsTheListenerAfterTheEvent() {
		List<Object> seen = new ArrayList<>();
		// Event types 701 and 702 are recorded as they arrive, to see where they fall relative to
		// the listener callbacks.
		logic().addListener(e -> seen.add(e.getType()), 701);
		logic().addListener(e -> seen.add(e.getType()), 702);
		PurchaseListener l = new PurchaseListener() {
			@Override
			public void onPurchased(PayOrder o) {
				seen.add("paid");
			}

			@Override
			public void onPurchaseFailed(PayOrder o, Throwable t) {
				seen.add(t.getMessage());
			}
		};
		PayManager pay = get(PayManager.class);
		// Before setPaying(true) this order fails: event 702 reaches its listener before
		// onPurchaseFailed does.
		pay.pay(new PayOrder(1, 2), l);
		ticks(1);
		// From here payments succeed, giving event 701 and then onPurchased.
		PaySDK.setPaying(true);
		pay.pay(new PayOrder(1, 2), l);
		ticks(1);
		// a plugin that throws (no order id) still tells the listener
		PayOrder broken = new PayOrder(1, 2);
		broken.orderId = null;
		pay.pay(broken, l);
		ticks(1);
		assertEquals(Arrays.asList(702, "支付失败：unpaid", 701, "paid"), seen.subList(0, 4));
		// The broken order adds exactly one more entry, whatever that entry is.
		assertEquals(5, seen.size());
	}
}
