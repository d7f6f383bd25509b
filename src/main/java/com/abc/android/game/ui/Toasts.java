/*
 * Shows short centered toasts from text, an HTML string resource or an image resource. The text
 * toast and the view toast are each created on first use and reused on later calls.
 */
package com.abc.android.game.ui;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.abc.android.game.AppContext;
import com.abc.android.game.resource.ResourceLoader;

public class Toasts {

	private static Toast viewToast;
	private static Toast textToast;

	/**
	 * Nothing is shown when ResourceLoader returns null; otherwise the string is parsed as HTML
	 * first.
	 */
	public static void showResource(int resId) {
		String msg = ResourceLoader.getString(resId);
		if (msg != null) {
			CharSequence text = Html.fromHtml(msg);
			showText(text);
		}
	}

	private static void showView(View view) {
		if (viewToast == null) {
			// Created once here and reused on every later call, only its view being replaced.
			viewToast = new Toast(AppContext.getContext());
		}
		viewToast.setDuration(400);
		viewToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
		viewToast.setView(view);
		viewToast.show();
	}

	public static void showText(CharSequence message) {
		if (textToast == null) {
			textToast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT);
		}
		textToast.setDuration(400);
		textToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
		textToast.setText(message);
		textToast.show();
	}

	public static void showImage(int resId) {
		// Wraps the drawable in a new ImageView each call and shows it through the shared view
		// toast.
		ImageView star = new ImageView(AppContext.getContext());
		star.setImageResource(resId);
		showView(star);
	}
}
