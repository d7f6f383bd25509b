/*
 * Close button handler: schedules the reward dialog's hide animation with no delay, then tells the
 * dialog's listener, if there is one, that the dialog was dismissed.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.game.model.ClickListener;
import com.abc.android.game.model.Tile;

class CloseButtonListener implements ClickListener {
    final RewardDialog owner;

    CloseButtonListener(RewardDialog resultDialog) {
        owner = resultDialog;
    }

    @Override
    public void onClick(Tile sender) {
        owner.scheduleDismiss(0);
        if (owner.resultListener != null) {
            owner.resultListener.onDismissed();
        }
    }
}
