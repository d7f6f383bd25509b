/*
 * Runnable posted by DialogBase.showToast that shows the given message as toast text when the UI
 * poster runs it.
 */
package com.abc.android.xiao.ui.dialog;

import com.abc.android.game.ui.Toasts;

class ShowToastTask implements Runnable {
    final CharSequence message;
    final DialogBase owner;

    ShowToastTask(DialogBase dialogBase, CharSequence message) {
        owner = dialogBase;
        this.message = message;
    }

    @Override
    public void run() {
        Toasts.showText(message);
    }
}
