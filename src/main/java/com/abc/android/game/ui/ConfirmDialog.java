/*
 * Shows a yes/no alert with fixed positive and negative labels and the given listeners. It cannot
 * be cancelled, so it is closed only with a button.
 */
package com.abc.android.game.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.abc.android.game.AppContext;

public class ConfirmDialog {

	public static void show(CharSequence message, DialogInterface.OnClickListener yesHandler,
			DialogInterface.OnClickListener noHandler) {

		AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.getContext());
		builder.setMessage(message);
		builder.setCancelable(false);

		builder.setPositiveButton("确定", yesHandler);
		builder.setNegativeButton("取消", noHandler);
		builder.show();
	}
}
