/*
 * Drives the running game through GameTestSupport and checks what each screen shows and does:
 * pixels of drawn frames, labels in the scene stacks, toasts, property counts and the event data
 * the game fires. Each test starts from a cleared process and a freshly launched MainActivity.
 * setUp records the data of events 701 and 702, which the tests read as PayOrder objects. Time
 * moves only through ticks and runUntil, so tick counts set the windows in which a change must or
 * must not have happened yet. Payments fail until a test calls PaySDK.setPaying(true).
 */
package com.abc.android.xiao;

import static com.abc.android.xiao.GameTestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.display.TextLabel;
import com.abc.android.game.event.GameEvent;
import com.abc.android.xiao.domain.Block;
import com.abc.android.xiao.domain.Card;
import com.abc.android.xiao.domain.Gift;
import com.abc.android.xiao.domain.PayOrder;
import com.abc.android.xiao.logic.BoardGrid;
import com.abc.android.xiao.logic.CardManager;
import com.abc.android.xiao.logic.GiftManager;
import com.abc.android.xiao.logic.PropertyManager;
import com.abc.android.xiao.ui.game.ScorePanelDisplay;
import com.abc.android.xiao.ui.reward.RewardDialog;
import com.abc.android.xiao.ui.screen.HelpScreen;
import com.abc.android.xiao.ui.screen.ShopScreen;
import com.ehoo.app.PaySDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The screens: board and score panel, the reward cards, the shop and the help. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	GameTestSupport game = new GameTestSupport();
	/**
	 * JUnit builds a new test instance for each test, so this list starts empty every time.
	 */
	List<Object> seen = new ArrayList<>();

	@Before
	public void setUp() {
		newProcess();
		game.launch();
		logic().addListener(e -> seen.add(e.getData()), 701);
		logic().addListener(e -> seen.add(e.getData()), 702);
	}

	static <T> T find(int layer, Class<T> type) {
		for (GameNode n : sceneAt(layer).getChildren()) {
			if (type.isInstance(n)) {
				return type.cast(n);
			}
		}
		return null;
	}

	/**
	 * Index 0 is a filler so that props()[t] is the count for property type t, 1 to 3.
	 */
	static int[] props() {
		PropertyManager p = get(PropertyManager.class);
		return new int[] { 0, p.getPropertyCount(1), p.getPropertyCount(2), p.getPropertyCount(3) };
	}

	/**
	 * Design y grows upward and bitmap rows grow downward, so design (240, 363) is pixel (240,
	 * 436).
	 */
	static int at(Bitmap b, int x, int y) {
		return b.getPixel(x, 799 - y);
	}

	/** White (text) pixels in the score panel's band y 640..739. */
	static int white(Bitmap b) {
		int n = 0;
		// 48000 is 480 x 100 pixels, bitmap rows 60..159, which are design y 739..640.
		for (int i = 0; i < 48000; i++) {
			n += b.getPixel(i % 480, 60 + i / 480) == Color.WHITE ? 1 : 0;
		}
		return n;
	}

	@Test
	public void boardAndPanelShowOnlyWhileAGameRuns() {
		// The colour at pixel (24, 24) of each block image, in list order 0..4, is what
		// k.getColor() indexes below.
		List<Integer> colours = new ArrayList<>();
		for (int id : new int[] { R.drawable.block_00, R.drawable.block_10, R.drawable.block_20,
				R.drawable.block_30, R.drawable.block_40 }) {
			colours.add(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id)
					.getPixel(24, 24));
		}
		BoardGrid grid = get(BoardGrid.class);
		logic().start();
		ticks(40);
		// One removed block checks that inactive cells show no block colour.
		grid.getBlock(3, 2).setStatus(Block.STATE_REMOVED);
		logic().setPoints(1234);
		logic().fireEvent(new GameEvent(902, 35));
		Bitmap b = game.frame();
		for (int c = 0; c < 10; c++) {
			for (int r = 0; r < 10; r++) {
				Block k = grid.getBlock(c, r);
				// Cell (c, r) is sampled at design (c*48+24, 124+r*48); for example, cell (2, 9)
				// is sampled at (120, 556).
				int p = at(b, c * 48 + 24, 124 + r * 48);
				assertTrue(k.isActive() ? p == colours.get(k.getColor()) : !colours.contains(p));
			}
		}
		// Each label's text is followed by a space, so the expected string ends with one. The 1234
		// from setPoints appears twice, and the 35 carried by event 902 shows as +35.
		String text = "";
		for (GameNode n : find(1, ScorePanelDisplay.class).getChildren()) {
			text += ((TextLabel) n).getText() + " ";
		}
		assertEquals("第1关 目标 1000 分数 1234 最高 1234 +35 ", text);
		assertTrue(white(b) > 0);
		List<Object> taps = new ArrayList<>();
		logic().addListener(e -> taps.add(e.getData()), 200);
		// (120, 560) lies in the cell sampled at (120, 556), so event 200 must carry block (2, 9).
		game.tap(120, 560);
		ticks(1);
		assertEquals(Arrays.asList(grid.getBlock(2, 9)), taps);

		// State 0 is the state StartTest finds at launch. Here the board and panel must vanish,
		// and a tap on the board area must go unconsumed and fire no event 200.
		logic().setState(0);
		b = game.frame();
		for (int c = 0; c < 10; c++) {
			assertFalse(colours.contains(at(b, c * 48 + 24, 556)));
		}
		assertEquals(0, white(b));
		assertFalse(game.tap(408, 556));
		ticks(1);
		assertEquals(1, taps.size());
	}

	@Test
	public void wonRoundGivesTheFirstFlippedCardAndSellsTheRest() {
		CardManager cards = get(CardManager.class);
		logic().start();
		ticks(40);
		logic().fireEvent(new GameEvent(802));
		RewardDialog dialog = find(1, RewardDialog.class);
		// 19 ticks is 475 ms and 21 ticks is 525 ms, so the dialog must appear between the two.
		ticks(19);
		assertFalse(dialog.isVisible());
		ticks(2);
		assertTrue(dialog.isVisible());

		Card first = cards.getCards().get(0);
		int[] expect = props();
		game.frame();
		int pane = at(game.frame(), 240, 363);
		game.tap(97, 440);
		ticks(20);
		// No card is selected 20 ticks after the tap. The card then selected is the first in the
		// list.
		assertNull(cards.getSelectedCard());
		assertTrue(game.runUntil(() -> cards.getSelectedCard() != null));
		assertSame(first, cards.getSelectedCard());
		int t = first.getProp().getType();
		// The count rises by one, not by the prop's value, and only after more than 60 further
		// ticks.
		expect[t]++;
		ticks(60);
		assertNotEquals(expect[t], props()[t]);
		assertTrue(game.runUntil(() -> Arrays.equals(expect, props())));
		assertNotEquals(pane, at(game.frame(), 240, 363));

		// The unpaid sale fires an order for product 6 and amount 100, but the counts and the
		// dialog stay as they were.
		game.tap(240, 363);
		game.runUntil(() -> !seen.isEmpty());
		PayOrder order = (PayOrder) seen.get(0);
		assertEquals(6, order.productId);
		assertEquals(100, order.amount);
		ticks(40);
		game.frame();
		assertArrayEquals(expect, props());
		assertTrue(dialog.isVisible());

		// Once payment succeeds, every card but the first adds its prop value to its type's count,
		// the dialog closes and the round goes to 2.
		PaySDK.setPaying(true);
		for (Card c : cards.getCards()) {
			expect[c.getProp().getType()] += c == first ? 0 : c.getProp().getValue();
		}
		game.tap(240, 363);
		assertTrue(game.runUntil(() -> Arrays.equals(expect, props()) && !dialog.isVisible()));
		ticks(40);
		game.frame();
		assertArrayEquals(expect, props());
		assertEquals("道具领取成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, logic().getRound());

		logic().fireEvent(new GameEvent(802));
		ticks(21);
		assertTrue(dialog.isVisible());
		// A tap at (425, 537) closes the second win's dialog within one tick, and the round still
		// advances.
		game.tap(425, 537);
		ticks(1);
		assertFalse(dialog.isVisible());
		assertEquals(3, logic().getRound());
	}

	@Test
	public void shopSellsAGiftOnlyWhenPaid() {
		game.tap(240, 215);
		assertNotNull(find(2, ShopScreen.class));
		Gift gift = get(GiftManager.class).getAllGifts().get(3);
		int[] expect = props();
		// Unpaid, the toast carries the stub's detail code "unpaid" and the counts do not change.
		game.tap(405, 470);
		ticks(2);
		assertEquals("支付失败：unpaid", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(expect, props());

		PaySDK.setPaying(true);
		game.tap(405, 470);
		ticks(2);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		// A paid gift adds its count, duration and value to property types 1, 2 and 3.
		expect[1] += gift.getCount();
		expect[2] += gift.getDuration();
		expect[3] += gift.getValue();
		assertArrayEquals(expect, props());
		for (Object o : seen) {
			assertEquals(gift.getAmount(), ((PayOrder) o).productId);
			assertEquals(gift.getType(), ((PayOrder) o).amount);
		}
		// The failed attempt and the paid attempt together leave two entries in seen.
		assertEquals(2, seen.size());

		game.tap(442, 762);
		assertNull(find(2, ShopScreen.class));
	}

	@Test
	public void helpOpensFromTheMenuAndATapClosesIt() {
		game.tap(240, 135);
		assertNotNull(find(2, HelpScreen.class));
		// The same point opens the shop from the menu, but while help is shown the tap only closes
		// help, leaving layer 2 empty.
		game.tap(240, 215);
		assertEquals(0, sceneAt(2).getChildren().size());
		game.tap(240, 135);
		assertNotNull(find(2, HelpScreen.class));
	}
}
