package com.abc.android.xiao.ui.layer;

import com.abc.android.xiao.ui.reward.RewardDialogListener;

/**
 * Starts the next round whether the reward was claimed or the dialog closed.
 */
class NextRoundListener implements RewardDialogListener {
	final BoardOverlayDisplay owner;

	NextRoundListener(BoardOverlayDisplay owner) {
		this.owner = owner;
	}

	@Override
	public void onClaimed() {
		owner.gameLogic.addRound(1);
	}

	@Override
	public void onDismissed() {
		owner.gameLogic.addRound(1);
	}
}
