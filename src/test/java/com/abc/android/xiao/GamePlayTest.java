/*
 * Robolectric tests of board play on a freshly launched game: the start deal, removing a tapped
 * group and closing the gaps, winning and losing a round, the bomb, paint and refresh props, the
 * scoring tables and targets, group detection and gravity. Most tests tap start, wait until all
 * 100 blocks have landed, then recolour the board with colour() to set up a known position.
 */
package com.abc.android.xiao;

import static com.abc.android.xiao.GameTestSupport.get;
import static com.abc.android.xiao.GameTestSupport.logic;
import static com.abc.android.xiao.GameTestSupport.sceneAt;
import static com.abc.android.xiao.GameTestSupport.ticks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.util.Preferences;
import com.abc.android.xiao.domain.Block;
import com.abc.android.xiao.domain.Board;
import com.abc.android.xiao.logic.BoardGrid;
import com.abc.android.xiao.logic.MatchFinder;
import com.abc.android.xiao.logic.PropertyManager;
import com.abc.android.xiao.logic.ScoreManager;
import com.abc.android.xiao.ui.layer.BoardOverlayDisplay;
import com.abc.android.xiao.ui.menu.MainMenu;
import com.abc.android.xiao.ui.prop.PropPanel;
import com.abc.android.xiao.ui.reward.RewardDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The board's play (start, groups, round end, props) and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	GameTestSupport game = new GameTestSupport();

	@Before
	public void setUp() {
		GameTestSupport.newProcess();
		game.launch();
	}

	static BoardGrid grid() {
		return get(BoardGrid.class);
	}

	/**
	 * Visits the 100 cells column by column and counts those the predicate accepts; helpers whose
	 * predicates return true use it as a plain visitor.
	 */
	static int count(Predicate<Block> p) {
		int n = 0;
		for (int c = 0; c < 10; c++) {
			for (int r = 0; r < 10; r++) {
				n += p.test(grid().getBlock(c, r)) ? 1 : 0;
			}
		}
		return n;
	}

	static int active() {
		return count(Block::isActive);
	}

	static Set<Integer> colours() {
		return new TreeSet<Integer>(colourList());
	}

	/**
	 * Recolours every block with f(column, row), using count as the loop.
	 */
	static void colour(IntBinaryOperator f) {
		count(b -> {
			b.setColor(f.applyAsInt(b.getColumn(), b.getRow()));
			return true;
		});
	}

	/**
	 * First direct child of the stack that is an instance of type, or null if there is none.
	 */
	static GameNode find(GameNode stack, Class<?> type) {
		for (GameNode n : ((SceneStack) stack).getChildren()) {
			if (type.isInstance(n)) {
				return n;
			}
		}
		return null;
	}

	/** Taps the menu's start button and waits until the dealt blocks have fallen in. */
	void start() {
		game.tap(42, 181);
		assertTrue(game.runUntil(() -> count(b -> b.isActive() && !b.isAnimating()) == 100));
	}

	void tapBlock(int col, int row) {
		// Centre of a cell, with the board's row 0 starting at y 100: column 3, row 3 becomes
		// (168, 268).
		game.tap(col * 48 + 24, 100 + row * 48 + 24);
	}

	@Test
	public void startButtonDealsRoundOne() {
		start();
		assertEquals(1, logic().getState());
		assertFalse(((MainMenu) find(sceneAt(0), MainMenu.class)).isIdle());
		assertEquals(Set.of(0, 1, 2), colours());
		assertEquals(0, logic().getPoints());
		assertEquals(1000, get(ScoreManager.class).getTargetScore());
	}

	@Test
	public void tappedGroupGoesBlockByBlockAndTheBoardCloses() {
		start();
		// Column 0 and (1,0) are one group; the rest is a checkerboard of lone blocks.
		colour((c, r) -> c == 0 || c == 1 && r == 0 ? 0 : (c + r) % 2 + 1);
		// Block (1, 1) is a lone block above a group member; it falls to (1, 0) and then moves
		// left to (0, 0) when column 0 empties.
		Block above = grid().getBlock(1, 1);
		// A lone block is not a group, so this tap removes nothing.
		tapBlock(5, 5);
		ticks(4);
		assertEquals(100, active());
		tapBlock(0, 3);
		ticks(6);
		// Removal is staggered: six ticks in, three of the eleven group blocks are gone, and
		// twenty more ticks finish all eleven.
		assertEquals(97, active());
		ticks(20);
		assertEquals(89, active());
		assertEquals(125, logic().getPoints());
		assertSame(above, grid().getBlock(0, 0));
		// With column 0 emptied, everything shifts left one column, leaving column 9 empty.
		assertEquals(0, count(b -> b.getColumn() == 9 && b.isActive()));
	}

	@Test
	public void wonRoundGoesOnWithFourColoursAndThePoints() {
		start();
		// Every block except (9, 0) has colour 0, so one tap removes 99 blocks and leaves one lone
		// block, which wins the round.
		colour((c, r) -> c == 9 && r == 0 ? 1 : 0);
		tapBlock(0, 0);
		assertTrue(game.runUntil(() -> {
			GameNode d = find(sceneAt(1), RewardDialog.class);
			return d != null && d.isVisible();
		}));
		assertEquals(0, active());
		// 99 blocks bring 1005, the one left over 2520.
		assertEquals(3525, logic().getPoints());
		// The tap at (425, 537) on the dialog leads to round 2, which deals four colours and keeps
		// the points.
		game.tap(425, 537);
		ticks(1);
		assertEquals(2, logic().getRound());
		assertEquals(Set.of(0, 1, 2, 3), colours());
		assertEquals(3525, logic().getPoints());
	}

	@Test
	public void lostRoundShowsTheMenuAndTheBestStays() {
		start();
		game.controller.pause();
		assertTrue(game.runUntil(() -> get(Preferences.class).getObject("game_record", Board.class) != null));
		game.controller.resume();
		// Only (0, 0) and (0, 1) match, inside a checkerboard of colours 1 and 2; when column 0
		// drops by two its parity is kept, so no group is left and round one is lost.
		colour((c, r) -> c == 0 && r < 2 ? 0 : (c + r) % 2 + 1);
		tapBlock(0, 1);
		assertTrue(game.runUntil(() -> logic().getState() == 0));
		assertEquals(0, active());
		assertTrue(((MainMenu) find(sceneAt(0), MainMenu.class)).isIdle());
		GameTestSupport.newProcess();
		game.launch();
		assertTrue(((MainMenu) find(sceneAt(0), MainMenu.class)).isIdle());
		// The two blocks scored 20, and that best score survives the relaunch under high_score.
		assertEquals(20, get(ScoreManager.class).getBestScore());
		assertEquals(20, get(Preferences.class).getInt("high_score", 0));
	}

	@Test
	public void bombTakesTheThreeByThreeAroundTheTap() {
		start();
		colour((c, r) -> 0);
		List<Block> square = new ArrayList<Block>();
		count(b -> Math.abs(b.getColumn() - 5) < 2 && Math.abs(b.getRow() - 5) < 2 && square.add(b));
		game.tap(112, 57);
		assertEquals(4, get(PropertyManager.class).getPropertyCount(1));
		tapBlock(5, 5);
		ticks(20);
		// The square of columns and rows 4 to 6 around (5, 5) is removed: 100 - 9 = 91.
		assertEquals(91, active());
		assertTrue(square.stream().allMatch(Block::isRemoved));
	}

	@Test
	public void paintRepaintsTheTappedBlockInAChosenColour() {
		start();
		grid().getBlock(3, 3).setColor(0);
		// The tap at (242, 57) selects paint; tapping block (3, 3) then shows the colour chooser.
		game.tap(242, 57);
		tapBlock(3, 3);
		ticks(1);
		GameNode panel = find(find(sceneAt(1), BoardOverlayDisplay.class), PropPanel.class);
		assertTrue(panel.isVisible());
		List<GameNode> slots = new ArrayList<GameNode>();
		for (GameNode n : ((SceneStack) ((SceneStack) panel).getChildren().get(0)).getChildren()) {
			if (n.isVisible()) {
				slots.add(n);
			}
		}
		// Round one has three colours, so three slots are visible; the third one picks colour 2.
		assertEquals(3, slots.size());
		game.tap(slots.get(2).getX() + 24, slots.get(2).getY() + 24);
		ticks(1);
		assertEquals(2, grid().getBlock(3, 3).getColor());
		assertFalse(panel.isVisible());
	}

	static List<Integer> colourList() {
		List<Integer> list = new ArrayList<Integer>();
		count(b -> list.add(b.getColor()));
		Collections.sort(list);
		return list;
	}

	@Test
	public void refreshShufflesTheSameColours() {
		start();
		List<Block> before = new ArrayList<Block>();
		count(before::add);
		List<Integer> colours = colourList();
		// The tap at (372, 57) refreshes: the block objects change places, the sorted colours stay
		// the same, and some blocks animate.
		game.tap(372, 57);
		List<Block> after = new ArrayList<Block>();
		count(after::add);
		assertNotEquals(before, after);
		assertEquals(colours, colourList());
		assertTrue(count(Block::isAnimating) > 0);
	}

	static List<Block> blocks(int n) {
		List<Block> list = new ArrayList<Block>();
		while (list.size() < n) {
			list.add(new Block());
		}
		return list;
	}

	@Test
	public void pointsBonusSharesAndTargets() {
		GameLogic logic = logic();
		// Event 204 with n blocks left adds points[n]: 3000 for an empty board, down to 0 for ten
		// blocks.
		int[] points = { 3000, 2520, 1920, 1440, 1200, 800, 540, 420, 240, 100, 0 };
		for (int n = 0; n < points.length; n++) {
			logic.setPoints(0);
			logic.fireEvent(new GameEvent(204, blocks(n)));
			assertEquals(points[n], logic.getPoints());
		}
		// Event 202 sets the removal delays; for lists of 1, 3 and 5 blocks the expected delays
		// are listed, with every even position at 0.
		int[][] shares = { { 0 }, { 0, 45, 0 }, { 0, 20, 0, 45, 0 } };
		for (int[] share : shares) {
			List<Block> list = blocks(share.length);
			logic.fireEvent(new GameEvent(202, list));
			for (int i = 0; i < share.length; i++) {
				assertEquals(share[i], list.get(i).getDelay());
			}
		}
		// Targets for rounds 1 to 4; the steps between them are 1500, 2000 and 2040.
		int[] targets = { 1000, 2500, 4500, 6540 };
		for (int round = 1; round <= 4; round++) {
			logic.setRound(round);
			assertEquals(targets[round - 1], get(ScoreManager.class).getTargetScore());
		}
	}

	@Test
	public void roundGoesOnWhileAGroupIsLeft() {
		start();
		colour((c, r) -> (c + r) % 2);
		MatchFinder finder = get(MatchFinder.class);
		Block corner = grid().getBlock(0, 0);
		Block next = grid().getBlock(1, 0);
		assertFalse(finder.hasMatchAt(null));
		assertFalse(finder.hasMatchAt(corner));
		assertFalse(finder.hasMatchAt(grid().getBlock(9, 9)));
		next.setColor(0);
		assertTrue(finder.hasMatchAt(corner));
		// A removed neighbour does not count toward a match, and a removed block has no match of
		// its own.
		next.setStatus(Block.STATE_REMOVED);
		assertFalse(finder.hasMatchAt(corner));
		assertFalse(finder.hasMatchAt(next));
		next.setStatus(Block.STATE_ACTIVE);
		// With the group of corner and next still on the board, event 300 must not end the round:
		// after 1.5 s all 100 blocks remain.
		logic().fireEvent(new GameEvent(300));
		long end = System.currentTimeMillis() + 1500;
		game.runUntil(() -> System.currentTimeMillis() > end);
		assertEquals(100, active());
	}

	@Test
	public void gravityFillsGapsAndClosesEmptyColumns() {
		start();
		Block fallsOne = grid().getBlock(2, 2);
		Block fallsTwo = grid().getBlock(2, 4);
		Block shifts = grid().getBlock(7, 0);
		grid().getBlock(2, 1).setStatus(Block.STATE_REMOVED);
		grid().getBlock(2, 3).setStatus(Block.STATE_REMOVED);
		for (int r = 0; r < 10; r++) {
			grid().getBlock(5, r).setStatus(Block.STATE_REMOVED);
			grid().getBlock(6, r).setStatus(Block.STATE_REMOVED);
		}
		// Event 203 applies gravity: (2, 2) falls one row and (2, 4) falls two, with an offset of
		// 96 (two 48-pixel cells) to animate from; column 7 moves left by two with an x offset of
		// 96.
		logic().fireEvent(new GameEvent(203, fallsOne));
		assertSame(fallsOne, grid().getBlock(2, 1));
		assertSame(fallsTwo, grid().getBlock(2, 2));
		assertEquals(96, fallsTwo.getOffsetY());
		// The two removed cells in column 2 leave its top rows 8 and 9 empty.
		assertTrue(grid().getBlock(2, 8).isRemoved());
		assertSame(shifts, grid().getBlock(5, 0));
		assertEquals(96, shifts.getOffsetX());
	}
}
