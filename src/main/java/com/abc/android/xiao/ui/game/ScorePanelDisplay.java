/*
 * Builds a 480x210 panel at local y 590 with five labels: round and target on the top row, points
 * and best below, and a full-width gain line at the bottom. The four score labels are refilled on
 * each render from GameLogic and ScoreManager, while the gain label changes only when an
 * EVENT_POINTS event arrives. While GameLogic's state is idle, isIdle returns false, so SceneStack
 * neither draws the panel nor passes it touches or keys.
 */
package com.abc.android.xiao.ui.game;

import android.graphics.Color;

import com.abc.android.game.display.SceneStack;
import com.abc.android.game.display.TextLabel;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.game.graphics.Graphics;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.logic.ScoreManager;

/**
 * Round, target, points and best above the board, and the points of the last 902 event.
 */
public class ScorePanelDisplay extends SceneStack implements GameEventListener {
	private GameLogic gameLogic;
	private ScoreManager scoreManager;
	private TextLabel roundLabel;
	private TextLabel targetLabel;
	private TextLabel pointsLabel;
	private TextLabel bestLabel;
	private TextLabel gainLabel;

	public ScorePanelDisplay() {
		setLocalX(0);
		setLocalY(590);
		setWidth(480);
		setHeight(210);

		// y grows upward, so y 150 is the top row; rows at 150, 90 and 30, each 50 high, leave 10
		// between them.
		roundLabel = createLabel(0, 150, 240);
		targetLabel = createLabel(240, 150, 240);
		pointsLabel = createLabel(0, 90, 240);
		bestLabel = createLabel(240, 90, 240);
		gainLabel = createLabel(0, 30, 480);

		gameLogic = ServiceLocator.getInstance(GameLogic.class);
		scoreManager = ServiceLocator.getInstance(ScoreManager.class);
		gameLogic.addListener(this, EventCodes.EVENT_POINTS);
	}

	private TextLabel createLabel(int x, int y, int width) {
		TextLabel label = new TextLabel();
		label.setLocalX(x);
		label.setLocalY(y);
		label.setWidth(width);
		label.setHeight(50);
		label.setTextColor(Color.WHITE);
		label.setFontSize(24);
		addChild(label);
		return label;
	}

	@Override
	public void render(Graphics g) {
		// Read again on every frame, so the panel follows the game without events.
		roundLabel.setText("第" + gameLogic.getRound() + "关");
		targetLabel.setText("目标 " + scoreManager.getTargetScore());
		pointsLabel.setText("分数 " + gameLogic.getPoints());
		bestLabel.setText("最高 " + scoreManager.getBestScore());

		super.render(g);
	}

	@Override
	public void onEvent(GameEvent event) {
		// With data 30 the label reads "+30"; an event built without data shows "+null".
		gainLabel.setText("+" + event.getData());
	}

	@Override
	public boolean isIdle() {
		return gameLogic.getState() != GameLogic.STATE_IDLE;
	}
}
