package com.abc.android.game.render;

import android.graphics.Bitmap;

import com.abc.android.game.resource.ResourceLoader;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bitmaps for drawable ids, loaded once and cached.
 */
public class Viewport {

	protected Logger logger = LoggerFactory.getLogger(getClass());

	private Map<Integer, Bitmap> images;

	public Viewport() {
		this.images = new HashMap<Integer, Bitmap>();
	}

	/**
	 * Null when the image cannot be loaded; the failure is logged.
	 */
	public Bitmap loadImage(int id) {
		Bitmap b = images.get(id);
		if (b == null) {
			try {
				b = ResourceLoader.loadScaledBitmap(id);
				images.put(id, b);
			} catch (Exception e) {
				logger.error("load image error " + id, e);
			}
		}
		return b;
	}
}
