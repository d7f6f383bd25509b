/*
 * Runnable posted by DialogBase.showMessage that opens the loading dialog with the message,
 * subject to the owner's visible flag.
 */
package com.abc.android.xiao.ui.dialog;

class ShowDialogTask implements Runnable {
    final DialogBase owner;
    final CharSequence message;

    ShowDialogTask(DialogBase dialogBase, CharSequence message) {
        owner = dialogBase;
        this.message = message;
    }

    @Override
    public void run() {
        owner.showDialog(message);
    }
}
