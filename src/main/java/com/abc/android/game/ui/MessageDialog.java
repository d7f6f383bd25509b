/*
 * Shows an alert with one positive button that cannot be cancelled. The one-argument form passes a
 * null listener, so the button only closes the alert.
 */
package com.abc.android.game.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.abc.android.game.AppContext;

public class MessageDialog {

	public static void show(CharSequence message) {
		show(message, null);
	}

	public static void show(CharSequence message, DialogInterface.OnClickListener handler) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				AppContext.getContext());
		builder.setCancelable(false);

		builder.setMessage(message);
		builder.setPositiveButton("确定", handler);
		builder.show();
	}
}
