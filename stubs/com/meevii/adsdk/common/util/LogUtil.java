// Stand-in for the ad SDK's log helper: writes to android.util.Log.
package com.meevii.adsdk.common.util;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
