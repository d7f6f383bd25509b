/*
 * Robolectric tests with native graphics of the engine's plumbing: touch dispatch from the surface
 * to nodes, removing a key listener, the game loop's event queue and timer, and drawing a frame of
 * nested nodes. Each test launches the game fresh and puts an empty SceneStack into GameScene
 * layer 3 to hold its nodes.
 */
package com.abc.android.xiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.ImageButton;
import com.abc.android.game.display.SceneStack;
import com.abc.android.game.engine.GameLoop;
import com.abc.android.game.event.GameEvent;
import com.abc.android.xiao.ui.GameScene;
import com.abc.android.xiao.ui.screen.HelpScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The engine's joins: taps through the surface, the game loop, a frame drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {

	GameTestSupport game = new GameTestSupport();
	List<Integer> seen = new ArrayList<>();
	SceneStack stack = new SceneStack();

	@Before
	public void setUp() {
		GameTestSupport.newProcess();
		game.launch();
		GameScene.getInstance().addSceneAt(stack, 3);
	}

	/**
	 * Sets the image, position and square size of a node and returns it, so the calls can be
	 * nested.
	 */
	GameNode node(GameNode n, int image, int x, int y, int size) {
		n.setImage(image);
		n.setLocalX(x);
		n.setLocalY(y);
		n.setWidth(size);
		n.setHeight(size);
		return n;
	}

	@Test
	public void tapReachesTheNodeUnderIt() {
		// With the stack at (300, 500) and both buttons at local (10, 10) with size 20, they cover
		// x 310 to 330 and y 510 to 530, so (320, 520) hits and (420, 400) misses.
		stack.setLocalX(300);
		stack.setLocalY(500);
		for (int i = 1; i <= 2; i++) {
			GameNode b = node(new ImageButton(), R.drawable.block_00, 10, 10, 20);
			int id = i;
			b.addClickListener(t -> seen.add(id));
			stack.add(b);
		}
		assertFalse(game.tap(420, 400));
		assertTrue(game.tap(320, 520));
		game.touch(MotionEvent.ACTION_DOWN, 320, 520);
		game.touch(MotionEvent.ACTION_MOVE, 385, 520);
		game.touch(MotionEvent.ACTION_UP, 385, 520);
		game.touch(MotionEvent.ACTION_DOWN, 320, 520);
		game.touch(MotionEvent.ACTION_MOVE, 385, 520);
		game.touch(MotionEvent.ACTION_MOVE, 321, 520);
		game.touch(MotionEvent.ACTION_UP, 321, 520);
		// Only the plain tap counts, and only for button 2, the one added last; a press that moves
		// off, even one that comes back before release, clicks nothing.
		assertEquals(Arrays.asList(2), seen);
		View.OnKeyListener key = (v, code, e) -> seen.add(code);
		stack.addKeyListener(key);
		stack.removeKeyListener(key);
		assertFalse(stack.onKeyEvent(KeyEvent.KEYCODE_BACK, null));
		// After the surface is laid out at 960x1920, a tap at (240, 135) must still open the help
		// layer in layer 2, and a second tap must close it.
		game.surface().layout(0, 0, 960, 1920);
		game.tap(240, 135);
		assertTrue(GameTestSupport.sceneAt(2).getChildren().get(0) instanceof HelpScreen);
		game.tap(240, 135);
		assertTrue(GameTestSupport.sceneAt(2).getChildren().isEmpty());
		game.tap(40, 180);
		GameTestSupport.ticks(1);
		assertEquals(1, GameTestSupport.logic().getState());
	}

	@Test
	public void gameLoopTicks() {
		GameLogic loop = GameTestSupport.logic();
		for (int i = 0; i < 4; i++) {
			int id = i;
			loop.addListener(e -> seen.add(id), 7001);
		}
		// Posting 7002 from inside a 7001 listener is handled in the same tick, after all four
		// 7001 listeners.
		loop.addListener(e -> loop.postEvent(new GameEvent(7002)), 7001);
		loop.addListener(e -> seen.add(7), 7002);
		loop.addListener(e -> seen.add(-1), -1);
		long tick = loop.getClock().getTick();
		loop.postEvent(new GameEvent(7001));
		assertTrue(seen.isEmpty());
		GameTestSupport.ticks(1);
		// The listener for -1 adds a single entry, at the end, after both events.
		assertEquals(Arrays.asList(0, 1, 2, 3, 7, -1), seen);
		assertEquals(tick + 1, loop.getClock().getTick());
		GameLoop.pauseTimer();
		// GameLoop.pauseTimer holds the clock over four ticks; after resumeTimer, three ticks
		// advance it by three.
		GameTestSupport.ticks(4);
		assertEquals(tick + 1, loop.getClock().getTick());
		GameLoop.resumeTimer();
		GameTestSupport.ticks(3);
		assertEquals(tick + 4, loop.getClock().getTick());
	}

	/**
	 * Colour of the image's pixel at (24, 24), used to tell which image a frame pixel came from.
	 */
	int art(int id) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(24, 24);
	}

	@Test
	public void frameDrawsTheLayers() {
		GameNode parent = node(new GameNode(), R.drawable.block_20, 360, 100, 100);
		GameNode child = node(new GameNode(), R.drawable.block_00, 50, 50, 40);
		child.addUpdater(n -> seen.add(1));
		parent.addRenderObject(child);
		// The child is added twice, and over the two frames drawn its updater runs two times in
		// all.
		parent.addRenderObject(child);
		stack.add(parent);
		stack.add(node(new GameNode(), R.drawable.block_20, 380, 20, 60));
		// The second node is hidden, so its area shows the main background.
		stack.getChildren().get(1).setVisible(false);
		game.frame();
		Bitmap f = game.frame();
		int red = art(R.drawable.block_20);
		// Bitmap rows count from the top, so design y is flipped as 799 - y; the parent covers x
		// 360 to 460 and y 100 to 200.
		assertEquals(red, f.getPixel(375, 799 - 115));
		assertEquals(red, f.getPixel(445, 799 - 115));
		// The child sits at offset (50, 50) inside the parent, covering x 410 to 450 and y 150 to
		// 190, so (430, 170) falls on it.
		assertEquals(art(R.drawable.block_00), f.getPixel(430, 799 - 170));
		assertEquals(art(R.drawable.bg_main), f.getPixel(420, 799 - 50));
		assertEquals(art(R.drawable.bg_main), f.getPixel(465, 799 - 115));
		assertEquals(2, seen.size());
	}
}
