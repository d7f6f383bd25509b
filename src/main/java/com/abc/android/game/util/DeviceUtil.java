/*
 * Converts between pixels and density-independent units and returns a device identifier. Each call
 * reads fresh display metrics or system services through AppContext's context.
 */
package com.abc.android.game.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.abc.android.game.AppContext;

public class DeviceUtil {

    public static float pixelsToDp(int px) {
        float density = getDisplayMetrics().density;
        // Example: density 1.5 and 90 px give 60 dp. The result is not rounded.
        return px / density;
    }

    public static int dpToPixels(float dp) {
        float density = getDisplayMetrics().density;
        // Rounds to the nearest pixel. At density 1.5, 10 dp gives 15 px and 1 dp gives 1.5, which
        // rounds to 2.
        return Math.round(density * dp);
    }

    public static String getDeviceId() {
        Context context = AppContext.getContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        // Falls back to Settings.Secure ANDROID_ID when telephony reports no id.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static DisplayMetrics getDisplayMetrics() {
        Context context = AppContext.getContext();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

}
