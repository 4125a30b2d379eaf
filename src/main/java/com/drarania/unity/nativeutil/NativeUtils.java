/*
 * Static methods for Unity scripts: getters answer device, locale, time zone, network and storage
 * questions directly, while asynchronous calls reply by sending JSON to the Callback method of the
 * NativeUtilsMonoBehaviour GameObject. Each reply carries the method name, the caller's callbackId
 * and a string payload, so Unity can match replies to requests. The current Unity activity is read
 * when each call runs, and several wrappers log a Throwable and return null or false instead of
 * throwing.
 */
package com.drarania.unity.nativeutil;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.drarania.qblock.util.Utils;
import com.drarania.unity.nativeutil.internal.DeviceUtils;
import com.drarania.unity.nativeutil.internal.ExecutorUtils;
import com.drarania.unity.nativeutil.internal.NetworkUtils;
import com.drarania.unity.nativeutil.internal.VibrateUtils;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class NativeUtils {
    /**
     * Set by the first registerNetworkListener call and never reset; compareAndSet makes later and
     * concurrent calls return without registering again.
     */
    private static final AtomicBoolean hasRegNetWorkListener = new AtomicBoolean(false);

    private static void SendMessage(String method, int id, String content) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("NativeUtils_id", id);
        data.put("NativeUtils_method", method);
        data.put("NativeUtils_content", content);
        JSONObject obj = new JSONObject(data);
        String json = obj.toString();

        UnityPlayer.UnitySendMessage("NativeUtilsMonoBehaviour", "Callback", json);
    }

    /**
     * The SIM's country, else the locale's, upper-cased. Without a current activity it is the
     * locale's.
     */
    public static String getDeviceCountry() {
        return Utils.getSimCountry(UnityPlayer.currentActivity).toUpperCase();
    }

    public static String getDeviceId() {
        return DeviceUtils.getDeviceId(UnityPlayer.currentActivity);
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage().toUpperCase();
    }

    /**
     * Returns null when NetworkUtils throws, so Unity callers must treat null as unknown.
     */
    public static String getNetworkStatus() {
        Activity activity = UnityPlayer.currentActivity;
        try {
            return NetworkUtils.getNetworkType(activity);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getOsHardwareModel() {
        return Utils.getDeviceModel();
    }

    public static String getPrivateDataPath() {
        return UnityPlayer.currentActivity.getFilesDir().getAbsolutePath();
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Returns nothing: the agent is read on the UI thread and sent back as OnGetWebViewUserAgent
     * with callbackId.
     */
    public static void getWebViewUA(final int callbackId) {
        runOnUiThread(() -> {
            String ua = getWebViewUA();
            SendMessage("OnGetWebViewUserAgent", callbackId, ua);
        });
    }

    public static boolean hasAmplitudeControl() {
        Activity activity = UnityPlayer.currentActivity;
        try {
            return VibrateUtils.hasAmplitudeControl(activity);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void registerNetworkListener() {
        if (!hasRegNetWorkListener.compareAndSet(false, true)) {
            return;
        }

        // Registration runs on the ExecutorUtils background executor, so this returns before the
        // listener exists; it is given the application context, which outlives the activity.
        ExecutorUtils.runExecutorService(() -> {
            NetworkUtils.registerNetworkListener(UnityPlayer.currentActivity.getApplicationContext());
        });
    }

    /**
     * Fire-and-forget: the agent is read on the UI thread, then the GET runs on the executor with
     * that User-Agent header, the response is closed unread, and failures are only logged; nothing
     * is sent to Unity.
     */
    public static void requestURLWithUA(String url) {
        runOnUiThread(() -> {
            String ua = getWebViewUA();

            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", ua);

            ExecutorUtils.runExecutorService(() -> {
                try {
                    NetworkUtils.doOkHttpGet(url, headers, null).close();
                } catch (Throwable er) {
                    er.printStackTrace();
                }
            });
        });
    }

    /**
     * Activity.runOnUiThread runs the task at once when already on the UI thread, otherwise posts
     * it.
     */
    private static void runOnUiThread(Runnable runnable) {
        UnityPlayer.currentActivity.runOnUiThread(runnable);
    }

    /**
     * Sends OnReviewComplete with "0" once the review flow has finished, whether or not it
     * succeeded, "1" when the review info request fails, and "2" when creating the manager or
     * starting the request throws.
     */
    public static void showRateActivity(final int callbackId) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(UnityPlayer.currentActivity);

            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // 无论结果如何，都不告知开发者结果
                            Log.i("Review", "request success...");
                            ReviewInfo reviewInfo = task.getResult();
                            // currentActivity is read again when the request completes, so the
                            // flow opens on whichever activity is current then.
                            Task<Void> flow = manager.launchReviewFlow(UnityPlayer.currentActivity, reviewInfo);
                            flow.addOnCompleteListener(task2 -> {
                                        Log.i("Review", "launch result:" + task2.isSuccessful());
                                        // 直接通知开发者原生逻辑完成
                                        SendMessage("OnReviewComplete", callbackId, "0");
                                    }
                            );
                        } else {
                            // 告知开发者结果
                            Log.i("Review", "request failed...");
                            SendMessage("OnReviewComplete", callbackId, "1");
                        }
                    }
            );
        } catch (Exception e) {
            // Only synchronous failures land here; errors inside the listeners happen later and
            // are not caught by this block.
            e.printStackTrace();
            // 告知开发者原生出现问题
            SendMessage("OnReviewComplete", callbackId, "2");
        }
    }

    public static void vibrate2Times() {
        Activity activity = UnityPlayer.currentActivity;
        try {
            VibrateUtils.vibrate2Times(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Duration and amplitude pass straight to VibrateUtils; like the other vibrate wrappers, any
     * Throwable is logged and Unity gets no signal.
     */
    public static void vibrateOneShot(long milliseconds, int amplitude) {
        Activity activity = UnityPlayer.currentActivity;
        try {
            VibrateUtils.vibrateOneShot(activity, milliseconds, amplitude);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void vibrateWaveform(long[] timings, int[] amplitudes, int repeat) {
        Activity activity = UnityPlayer.currentActivity;
        try {
            VibrateUtils.vibrateWaveform(activity, timings, amplitudes, repeat);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the static default agent; if that throws, the fallback constructs a WebView, which
     * needs the UI thread, and both callers run this inside runOnUiThread.
     */
    private static String getWebViewUA() {
        Activity activity = UnityPlayer.currentActivity;
        try {
            return WebSettings.getDefaultUserAgent(activity);
        } catch (Throwable e) {
            e.printStackTrace();
            // Fall back to a WebView instance's user agent
            return new WebView(activity).getSettings().getUserAgentString();
        }
    }
}
