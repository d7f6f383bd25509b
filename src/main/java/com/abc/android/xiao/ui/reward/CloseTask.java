/*
 * Posted by RewardDialog.scheduleDismiss; when run, it plays the dialog's hide animation.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.xiao.anim.DialogAnimations;

class CloseTask implements Runnable {
    final RewardDialog owner;

    CloseTask(RewardDialog resultDialog) {
        owner = resultDialog;
    }

    @Override
    public void run() {
        DialogAnimations.hide(owner);
    }
}
