/*
 * Full-screen help layer that builds a wrapped white text label and puts itself into layer 2 of
 * the shared GameScene while it is being constructed, so creating one is enough to show it. The
 * next click dispatched to it takes it out of that layer again.
 */
package com.abc.android.xiao.ui.screen;

import android.graphics.Color;

import com.abc.android.game.display.SceneStack;
import com.abc.android.game.display.TextLabel;
import com.abc.android.game.model.Tile;
import com.abc.android.xiao.R;
import com.abc.android.xiao.ui.GameScene;

/**
 * Help overlay above the game; a tap anywhere closes it.
 */
public class HelpScreen extends SceneStack {

	public HelpScreen() {
		setWidth(480);
		setHeight(800);
		setImage(R.drawable.bg_help);
		setConsumesTouch(true);

		TextLabel text = new TextLabel();
		text.setLocalX(40);
		text.setLocalY(200);
		text.setWidth(400);
		text.setHeight(400);
		text.setTextColor(Color.WHITE);
		text.setFontSize(22);
		text.setSingleLine(false);
		text.setWordWrap(true);
		text.setWrapWidth(400);
		text.setText("点击两个或更多相连的同色方块消除它们。\n"
				+ "每关达到目标分数即可过关。\n"
				+ "道具：炸弹消除一片方块，刷子给方块换色，刷新重排棋盘。\n"
				+ "点击任意处返回。");
		addChild(text);

		GameScene.getInstance().addSceneAt(this, 2);
	}

	@Override
	protected void dispatchClick(Tile tile) {
		// Uses the same layer index 2 as the constructor's add, so the add and the remove stay
		// paired.
		GameScene.getInstance().removeSceneAt(this, 2);
	}
}
