/*
 * Static helpers that read bitmaps, drawables, assets, strings and the version code through the
 * context held by AppContext, so that context must be set before any call. Failures are absorbed
 * rather than thrown: the asset openers return null, getString logs and returns "*", and
 * getVersionCode returns "1". Bitmaps and drawables are scaled for a fixed 240 dpi target.
 */
package com.abc.android.game.resource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.abc.android.game.AppContext;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResourceLoader {
    private static Logger log = LoggerFactory.getLogger(ResourceLoader.class);

    public static Bitmap loadBitmap(int id, BitmapFactory.Options options) {
        return BitmapFactory.decodeResource(getResources(), id, options);
    }
    
    public static InputStream openAsset(String fileName) {
        try {
            // An IOException, such as a missing file, falls through to the null return, so callers
            // must check for null.
            return getResources().getAssets().open(fileName);
        } catch (IOException e) {
        }
        return null;
    }
    
    public static String getVersionCode() {
        // Remains "1" when the package lookup throws.
        String ret = "1";
        try {
            Context context = AppContext.getContext();
            // Concatenating with "" turns the int versionCode into its decimal string.
            ret = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode
                    + "";
        } catch (Exception e) {
        }
        return ret;
    }
    
    public static String getString(int id) {
        return getString(id, new Object[0]);
    }
    
    public static String getString(int id, Object... formatArgs) {
        try {
            return getResources().getString(id, formatArgs);
        } catch (Exception e) {
            log.error("get resource String error " + id, e);
        }
        // A missing id or bad format arguments are logged, and "*" is shown in place of the text.
        return "*";
    }

    public static AssetFileDescriptor openAssetFd(String fileName) {
        try {
            return getResources().getAssets().openFd(fileName);
        } catch (IOException e) {
        }
        return null;
    }
    private static Resources getResources() {
        return AppContext.getContext().getResources();
    }
    @SuppressWarnings({ "deprecation" })
    public static Drawable getDrawable(int id) {
        Resources res = getResources();
        Drawable d = res.getDrawable(id);
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            // The intrinsic size is computed for 240 dpi whatever the device's own density. This
            // matches loadScaledBitmap.
            bd.setTargetDensity(240);
        }
        return d;
    }
    public static Bitmap loadScaledBitmap(int resource) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Left at 0, the decoder would scale to the device's display density. Setting it fixes the
        // scaling at 240 dpi.
        options.inTargetDensity = 240;

        return ResourceLoader.loadBitmap(resource, options);
    }
}
