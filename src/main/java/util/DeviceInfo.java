/*
 * Collects device facts from the platform and keeps one random per-install id in a private
 * preferences file; digest turns any text into a hex SHA-256 string.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import com.drarania.unity.nativeutil.internal.DeviceUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceInfo {
    private static final String PREFS = "device_info";
    private static final String KEY_LUID = "luid";

    /**
     * Lower-case hex SHA-256 of the UTF-8 text.
     */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x pads each byte to two digits and prints a negative byte unsigned, so -1
                // gives "ff" and 10 gives "0a"; 32 bytes make 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    public static String getBrandName() {
        return Build.BRAND;
    }

    /**
     * Screen size in pixels, width first, e.g. 1080x2400.
     */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * A random id made on first use and kept for the life of the install.
     */
    public static synchronized String getLuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String luid = prefs.getString(KEY_LUID, null);
        if (luid == null) {
            luid = UUID.randomUUID().toString();
            // commit writes before returning, so the id is on disk before any caller uses it.
            prefs.edit().putString(KEY_LUID, luid).commit();
        }
        return luid;
    }

    public static String getUserId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }
}
