/*
 * Shared base for loading dialogs, toasts and tips, each shown by posting a task through the UI
 * poster. showMessage sets the visible flag before posting. The posted task opens the loading
 * dialog only if dismissDialog has not cleared that flag first, so a dismissal that arrives before
 * the task runs keeps the dialog from appearing.
 */
package com.abc.android.xiao.ui.dialog;

import android.app.Dialog;

import com.abc.android.game.UiPoster;
import com.abc.android.game.ui.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogBase {
    
    private Dialog dialog;
    
    public Logger logger = LoggerFactory.getLogger(getClass());
    
    private boolean visible;
    
    final synchronized void showDialog(CharSequence message) {
        if (visible) {
            dialog = LoadingDialog.show(message);
        }
    }
    
    public synchronized void dismissDialog() {
        visible = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
    
    protected void showMessage(CharSequence message) {
        visible = true;
        UiPoster.post(new ShowDialogTask(this, message));
    }
    
    public void showToast(CharSequence message) {
        UiPoster.post(new ShowToastTask(this, message));
    }
    
    protected void showTip(CharSequence message) {
        UiPoster.post(new ShowTipTask(this, message));
    }

}
