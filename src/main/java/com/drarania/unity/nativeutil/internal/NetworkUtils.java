/*
 * Reports the kind of the active network, logs changes of the default network, and runs blocking
 * GET requests through one shared OkHttp client. The network listener calls getNetworkType again
 * on each newly available network, so its log line names the kind at that moment.
 */
package com.drarania.unity.nativeutil.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    /**
     * One client for every GET, so connections and threads are pooled across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * "NONE" without a connected network, else "WIFI", "MOBILE" or "OTHER".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing network and one that is not yet connected both give "NONE"; the type switch is
        // reached only for a connected network.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            default:
                return "OTHER";
        }
    }

    /**
     * Logs each change of the default network.
     */
    public static void registerNetworkListener(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Runs on a ConnectivityManager thread, not the caller's; the captured context is
                // used to read the type afresh.
                Log.i(TAG, "network available: " + getNetworkType(context));
            }

            @Override
            public void onLost(Network network) {
                Log.i(TAG, "network lost");
            }
        });
    }

    /**
     * A blocking GET with the given headers; the tag, which may be null, is attached to the
     * request. The caller closes the response.
     */
    public static Response doOkHttpGet(String url, Map<String, String> headers, Object tag) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .tag(tag)
                .build();
        // execute blocks the calling thread until the reply headers arrive or the call fails with
        // IOException, so it must not run on the main thread.
        return CLIENT.newCall(request).execute();
    }
}
