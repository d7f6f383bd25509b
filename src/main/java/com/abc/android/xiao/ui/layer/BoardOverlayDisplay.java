package com.abc.android.xiao.ui.layer;

import com.abc.android.game.display.SceneStack;
import com.abc.android.game.event.GameEvent;
import com.abc.android.game.event.GameEventListener;
import com.abc.android.xiao.EventCodes;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.ui.prop.CardFallLayer;
import com.abc.android.xiao.ui.prop.PropBar;
import com.abc.android.xiao.ui.prop.PropPanel;
import com.abc.android.xiao.ui.reward.RewardDialog;

/**
 * Prop bar, falling cards and colour chooser over the board; a won round shows the reward dialog.
 */
public class BoardOverlayDisplay extends SceneStack implements GameEventListener {
	GameLogic gameLogic;

	public BoardOverlayDisplay() {
		setWidth(480);
		setHeight(800);

		addChild(new PropBar());
		addChild(new CardFallLayer());
		// Added last, so it is top-most for touches.
		addChild(new PropPanel());

		gameLogic = ServiceLocator.getInstance(GameLogic.class);
		gameLogic.addListener(this, EventCodes.EVENT_ROUND_WON);
	}

	@Override
	public void onEvent(GameEvent event) {
		RewardDialog.show(500, new NextRoundListener(this));
	}

	@Override
	public boolean isIdle() {
		return gameLogic.getState() != GameLogic.STATE_IDLE;
	}
}
