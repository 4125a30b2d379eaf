/*
 * Static helpers for a Unity-hosted Android app: device and OS facts, notification status and
 * channel setup, a weekly time calculation, and display-cutout handling. The cutout helpers work
 * as a pair: initDisCutout, through setCutOutWindow on the main thread, sets the window's cutout
 * mode, and isNotchScreen answers true only while the window carries the mode that setCutOutWindow
 * writes for that API level. getSafeArea, getStateBarHeight and isNotchScreen all read the decor
 * view's root insets, which can be null, for example before attachment, and then give 0 or false.
 * The launch timestamp is static state written by recordLaunchTimestampMs and read by
 * getLaunchTimestampMs.
 */
package com.drarania.qblock.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {
    private static long launchTimestampMs;

    /**
     * Uses the current Unity activity; with no activity or on any exception it returns false, so
     * false can mean unknown as well as disabled.
     */
    public static boolean areNotificationsEnabled() {
        try {
            Activity activity = UnityPlayer.currentActivity;
            if (activity == null) {
                return false;
            }

            return NotificationManagerCompat.from(activity).areNotificationsEnabled();

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Available memory in bytes, as ActivityManager fills MemoryInfo.availMem; ctx must not be
     * null.
     */
    public static long getAvailableMemory(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        return mi.availMem;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static long getLaunchTimestampMs() {
        return launchTimestampMs;
    }

    /**
     * Returns the next epoch-millisecond moment, in the default time zone, that falls on dayOfWeek
     * (Calendar.SUNDAY to SATURDAY) at hourOfDay:minute:00.000. It moves today's date to that
     * weekday inside the current calendar week, then adds seven days if that moment is not after
     * now. Example: now Wednesday 10:00, target Wednesday 09:00 gives next Wednesday; target
     * Wednesday 11:00 gives today.
     */
    public static long getNextTime(int dayOfWeek, int hourOfDay, int minute) {
        long nowTime = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(nowTime);
        instance.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
        instance.set(Calendar.MINUTE, minute);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);

        // The >= sends a target equal to the current millisecond to next week too, and a weekday
        // earlier in the locale's week than today always starts out in the past.
        if (nowTime >= instance.getTimeInMillis()) {
            instance.add(Calendar.DAY_OF_YEAR, 7);
        }

        return instance.getTimeInMillis();
    }

    public static String getOsBuildId() {
        return "Build/" + Build.ID;
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * type picks the edge: 0 top, 1 bottom, 2 left, 3 right, returned as the cutout's safe inset
     * in pixels. Any other type, API below 28 (P), a null activity, window or insets, or no cutout
     * all give 0.
     */
    public static int getSafeArea(int type, Activity targetActivity) {

        int safeHeight = 0;
        try {
            int version = android.os.Build.VERSION.SDK_INT; //版本号
            if (targetActivity == null || version < Build.VERSION_CODES.P) {
                return safeHeight;
            }

            // 获取窗口上的 DisplayCutout
            Window window = targetActivity.getWindow();
            if (window == null) {
                return safeHeight;
            }

            View decorView = window.getDecorView(); // 获取顶级视图
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets == null) {
                return safeHeight;
            }

            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout == null) {
                return safeHeight;
            }

            if (type == 0) {
                return displayCutout.getSafeInsetTop();
            }

            if (type == 1) {
                return displayCutout.getSafeInsetBottom();
            }

            if (type == 2) {
                return displayCutout.getSafeInsetLeft();
            }

            if (type == 3) {
                return displayCutout.getSafeInsetRight();
            }

            return safeHeight;
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return safeHeight;
    }

    public static String getSimCountry(Context context) {
        try {
            // A null context throws here, and the catch below turns that into the locale fallback;
            // NativeUtils.getDeviceCountry depends on this when there is no current activity.
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (telephonyManager != null) {
                String simCountryIso = telephonyManager.getSimCountryIso();
                if (!TextUtils.isEmpty(simCountryIso)) {
                    return simCountryIso.toUpperCase();
                }
            }

        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        // Fallback when the SIM gives nothing or the lookup throws. Both codes are upper-case.
        return Locale.getDefault().getCountry();
    }

    /**
     * Returns the same value as getSafeArea(0, targetActivity), as a float: the cutout's safe top
     * inset in pixels, or 0 under the same conditions.
     */
    public static float getStateBarHeight(Activity targetActivity) {

        float h = 0.0f;
        try {
            int version = android.os.Build.VERSION.SDK_INT; //版本号
            if (targetActivity == null || version < Build.VERSION_CODES.P) {
                return h;
            }

            // 获取窗口上的 DisplayCutout
            Window window = targetActivity.getWindow();
            if (window == null) {
                return h;
            }

            View decorView = window.getDecorView(); // 获取顶级视图
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets == null) {
                return h;
            }

            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout == null) {
                return h;
            }

            return displayCutout.getSafeInsetTop();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return h;
    }

    /**
     * Formats with Date.toLocaleString, so the text follows the default locale and time zone; the
     * Calendar only turns the milliseconds into a Date.
     */
    public static String getTime(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        Date time = calendar.getTime();
        return time.toLocaleString();
    }

    /**
     * Window attributes are changed on the main thread: a call from another thread, such as
     * Unity's, is posted to the main looper and takes effect after this method has returned.
     */
    public static void initDisCutout(final Activity activity) {

        if (activity == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        // myLooper is null on a thread without a looper, which also compares unequal and takes the
        // posting path.
        Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            setCutOutWindow(activity);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            setCutOutWindow(activity);
                        }
                    }
            );
        }
    }

    /**
     * Call after initDisCutout has taken effect: the window must carry ALWAYS or SHORT_EDGES from
     * API 30 (R), or SHORT_EDGES on API 28-29, or the answer is false. It then reports only a
     * cutout reaching into the top edge; one at the bottom or sides alone gives false.
     */
    public static boolean isNotchScreen(Activity targetActivity) {
        if (targetActivity == null) {
            return false;
        }

        try {
            int version = android.os.Build.VERSION.SDK_INT; //版本号
            if (version < Build.VERSION_CODES.P) {
                return false;
            }

            Window window = targetActivity.getWindow();
            if (window == null) {
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.getAttributes().layoutInDisplayCutoutMode
                        != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                        &&
                        window.getAttributes().layoutInDisplayCutoutMode
                                != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                    return false;
                }
            } else {
                if (window.getAttributes().layoutInDisplayCutoutMode
                        != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                    return false;
                }
            }
            View decorView = window.getDecorView();
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets == null) {
                return false;
            }
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout == null) {
                return false;
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return displayCutout.getSafeInsetTop() > 0;
            } else {
                // From R it also counts a waterfall cutout with a non-zero top; getWaterfallInsets
                // exists only from API 30, so the older branch checks the safe top inset alone.
                return (!displayCutout.getWaterfallInsets().equals(Insets.NONE)
                        &&
                        displayCutout.getWaterfallInsets().top > 0
                )
                        ||
                        displayCutout.getSafeInsetTop() > 0;
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The mask isolates the size bits, whose constants grow with screen size, so >= LARGE matches
     * both LARGE and XLARGE layouts.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Overwrites on every call, so the getter returns the latest recorded time, or 0 if this never
     * ran.
     */
    public static void recordLaunchTimestampMs() {
        launchTimestampMs = System.currentTimeMillis();
    }

    /**
     * Shows no permission dialog: it runs the channel setup below and only logs any exception.
     */
    public static void requestNotificationPermission() {
        try {
            requestNotificationPermissionInner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void requestNotificationPermissionInner() {

        Activity activity = UnityPlayer.currentActivity;
        if (activity == null) {
            return;
        }

        // Returns early when notifications are already enabled, so the channel is created only
        // while they are off or the check failed.
        if (areNotificationsEnabled()) {
            return;
        }

        int version = android.os.Build.VERSION.SDK_INT; //版本号
        NotificationManager manager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from API 26 (O); below that nothing is done.
        if (manager == null || version < Build.VERSION_CODES.O) {
            return;
        }

        NotificationChannel channel =
                new NotificationChannel("game-daily-notification-channel-01",
                        "game Daily Notification", NotificationManager.IMPORTANCE_HIGH);

        // Posting a channel whose id already exists does not add a second one, so repeated calls
        // are allowed.
        manager.createNotificationChannel(channel);
    }

    /**
     * Sets the cutout mode that isNotchScreen checks: ALWAYS from API 30 (R), SHORT_EDGES on
     * 28-29.
     */
    private static void setCutOutWindow(Activity targetActivity) {
        if (targetActivity == null) {
            return;
        }

        try {
            int version = android.os.Build.VERSION.SDK_INT; //版本号
            if (version < Build.VERSION_CODES.P) {
                return;
            }

            Window window = targetActivity.getWindow();
            if (window == null) {
                return;
            }

            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams
                            .LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
                } else {
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams
                            .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }

                // Writing the params back through setAttributes is what makes the window apply the
                // new mode.
                window.setAttributes(params);
            }

        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
