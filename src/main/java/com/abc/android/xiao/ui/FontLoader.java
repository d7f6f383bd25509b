/*
 * Lazily creates one shared typeface from the bundled font.ttf asset on first request and caches
 * it in a static field; if creation throws, it logs the error and caches the default typeface
 * instead.
 */
package com.abc.android.xiao.ui;

import android.graphics.Typeface;

import com.abc.android.game.AppContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FontLoader {
    private static Typeface typeface;
    protected static Logger log = LoggerFactory.getLogger(FontLoader.class);
    
    public static Typeface getTypeface() {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(AppContext.getContext().getResources().getAssets(), "font.ttf");
            } catch (Exception e) {
                log.error("create typeface error", e);
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }

}
