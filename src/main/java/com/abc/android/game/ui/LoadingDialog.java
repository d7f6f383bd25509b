/*
 * Shows a cancelable spinner dialog with a message and returns it, so the caller can dismiss it
 * when loading ends.
 */
package com.abc.android.game.ui;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.abc.android.game.AppContext;

public class LoadingDialog {

	public static Dialog show(CharSequence message) {
		ProgressDialog dialog = new ProgressDialog(AppContext.getContext());
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(message);
		dialog.setCancelable(true);
		dialog.show();
		return dialog;
	}
}
