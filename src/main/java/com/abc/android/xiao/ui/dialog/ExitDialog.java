package com.abc.android.xiao.ui.dialog;

import com.abc.android.game.BackgroundTasks;
import com.abc.android.game.engine.GameLoop;
import com.abc.android.game.ui.ConfirmDialog;
import com.abc.android.xiao.GameLogic;
import com.abc.android.xiao.ServiceLocator;
import com.abc.android.xiao.logic.GameRecordManager;

/**
 * Asks for exit confirmation as soon as it is constructed.
 */
public class ExitDialog extends DialogBase{

    public ExitDialog() {
        showExitConfirm();
    }
    
    private void showExitConfirm() {
        String message = "您确定要退出游戏吗?";
        ConfirmDialog.show(message, new ExitConfirmListener(this), null);
    }
    
    /**
     * Shows a progress message, then exits after a 300 ms delay on a background task.
     */
    final void exitGame() {
        showMessage("正在退出游戏...");
        // The game stops first, so the record that ExitTask saves reads a board that no longer changes.
        GameLoop.pauseTimer();
        BackgroundTasks.executeDelayed(new ExitTask(this), 300L);
    }

    final void cleanupOnExit() {
        GameLogic gameService = ServiceLocator.getInstance(GameLogic.class);
        // The record is saved only while a game is being played.
        if (gameService.getState() == GameLogic.STATE_PLAYING) {
            GameRecordManager recordService = ServiceLocator.getInstance(GameRecordManager.class);
            recordService.saveRecord();
        }
    }
}
