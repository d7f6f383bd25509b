package com.abc.android.xiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.abc.android.game.display.GameNode;
import com.abc.android.game.display.TextLabel;
import com.abc.android.xiao.ui.GameScene;
import com.abc.android.xiao.ui.menu.MainMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The program starts: the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	GameTestSupport game = new GameTestSupport();

	@Before
	public void setUp() {
		GameTestSupport.newProcess();
		game.launch();
	}

	@Test
	public void startsOnTheMainMenu() {
		MainActivity activity = game.controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(GameScene.getInstance().getSurface(), content.getChildAt(0));
		assertTrue(game.surface().getWidth() > 0);
		assertEquals(0, GameTestSupport.logic().getState());
		MainMenu menu = null;
		for (GameNode n : GameTestSupport.sceneAt(0).getChildren()) {
			if (n instanceof MainMenu) {
				menu = (MainMenu) n;
			}
		}
		assertTrue(menu.isIdle());
		String version = null;
		for (GameNode n : menu.getChildren()) {
			if (n instanceof TextLabel) {
				version = ((TextLabel) n).getText().toString();
			}
		}
		assertEquals("v1.1_ehoo_Q051_01", version);
		// The label's band, design y 770..799, is bitmap rows 0..29; x 470 there shows the menu's
		// background. The text starts at the label's x 10, and nothing of it falls left of that.
		Bitmap frame = game.frame();
		int first = 480;
		for (int y = 0; y < 30; y++) {
			for (int x = 0; x < first; x++) {
				if (frame.getPixel(x, y) != frame.getPixel(470, y)) {
					first = x;
				}
			}
		}
		assertEquals(10, first);
	}
}
