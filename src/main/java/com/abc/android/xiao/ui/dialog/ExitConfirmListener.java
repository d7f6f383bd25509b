/*
 * Click listener for the exit confirmation dialog; a click, whichever button it came from, starts
 * the exit sequence on the owning exit dialog.
 */
package com.abc.android.xiao.ui.dialog;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitDialog owner;

    ExitConfirmListener(ExitDialog exitDialog) {
        owner = exitDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.exitGame();
    }
}
