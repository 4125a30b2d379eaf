package com.drarania.unity.nativeutil.internal;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * The ANDROID_ID: one per app signing key, user and device.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
