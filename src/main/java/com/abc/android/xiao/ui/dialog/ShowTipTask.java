/*
 * Runnable posted by DialogBase.showTip that shows the given message in a message dialog when the
 * UI poster runs it.
 */
package com.abc.android.xiao.ui.dialog;

import com.abc.android.game.ui.MessageDialog;

class ShowTipTask implements Runnable {
    final DialogBase owner;
    final CharSequence message;

    ShowTipTask(DialogBase dialogBase, CharSequence message) {
        owner = dialogBase;
        this.message = message;
    }

    @Override
    public void run() {
        MessageDialog.show(message);
    }
}
