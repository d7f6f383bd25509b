package com.abc.android.game.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.abc.android.game.render.Viewport;

/**
 * Draws on a canvas already flipped so y grows upward. Images and text are flipped back so they
 * show upright.
 */
public class Graphics {

	private final Canvas canvas;
	private final Viewport viewport;
	private final Paint imagePaint;

	public Graphics(Canvas canvas, Viewport viewport) {
		this.canvas = canvas;
		this.viewport = viewport;
		this.imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	}

	public void save() {
		canvas.save();
	}

	public void restore() {
		canvas.restore();
	}

	public void translate(float dx, float dy) {
		canvas.translate(dx, dy);
	}

	public void scale(float sx, float sy) {
		canvas.scale(sx, sy);
	}

	public void scale(float sx, float sy, float px, float py) {
		canvas.scale(sx, sy, px, py);
	}

	/**
	 * The image scaled into the box whose bottom-left corner is (x, y). An image that does not
	 * load is skipped.
	 */
	public void drawImage(int resId, float x, float y, float w, float h) {
		Bitmap b = viewport.loadImage(resId);
		if (b == null) {
			return;
		}
		canvas.save();
		canvas.translate(x, y + h);
		canvas.scale(1, -1);
		canvas.drawBitmap(b, null, new RectF(0, 0, w, h), imagePaint);
		canvas.restore();
	}

	/**
	 * The text's baseline starts at (x, y).
	 */
	public void drawText(CharSequence text, float x, float y, Paint paint) {
		canvas.save();
		canvas.translate(x, y);
		canvas.scale(1, -1);
		canvas.drawText(text, 0, text.length(), 0, 0, paint);
		canvas.restore();
	}
}
