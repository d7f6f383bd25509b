/*
 * Posted by RewardDialog after the show delay; when run, it plays the dialog's show animation.
 */
package com.abc.android.xiao.ui.reward;

import com.abc.android.xiao.anim.DialogAnimations;

class ShowResultTask implements Runnable {
    final RewardDialog owner;

    ShowResultTask(RewardDialog resultDialog) {
        owner = resultDialog;
    }

    @Override
    public void run() {
        DialogAnimations.show(owner);
    }
}
