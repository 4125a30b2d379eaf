/*
 * Shows a splash view over the Unity player when the activity is created and fades it out when
 * hideSplash is called, all through one lazily created shared instance. onCreate must run first,
 * because it stores the player that onShowSplash adds the view to. Hiding posts to the UI thread,
 * fades the view over 400 ms, then detaches it and clears the stored view and start time, which
 * the duration getters read.
 */
package com.drarania.qblock;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beatles.unity.delegate.unity.DelegateActivity;
import com.unity3d.player.UnityPlayer;

public class UnitySplashSDK {

    private static UnitySplashSDK mInstance;
    private View splashView = null;
    public Boolean isShowing = false;
    private UnityPlayer mUnityPlayer = null;
    private long splashShownAtElapsedRealtime = -1L;
    private static final long SPLASH_FADE_OUT_MS = 400L;

    /**
     * Returns 0 when no splash is attached; while the fade-out is still running, the splash still
     * counts as visible.
     */
    public static long getSplashVisibleDurationMs() {
        UnitySplashSDK instance = getInstance();
        long shownAt = instance.splashShownAtElapsedRealtime;
        if (shownAt < 0 || instance.splashView == null) {
            return 0L;
        }
        return SystemClock.elapsedRealtime() - shownAt;
    }

    public static long getAppLaunchDurationMs() {
        // Measured from process start on the same elapsed-realtime clock, so time spent in deep
        // sleep is included.
        return SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
    }

    public static UnitySplashSDK getInstance() {
        if (mInstance == null) {
            synchronized (UnitySplashSDK.class) {
                if (mInstance == null) {
                    mInstance = new UnitySplashSDK();
                }
            }
        }
        return mInstance;
    }

    public static void hideSplash() {
        UnitySplashSDK.getInstance().onHideSplash();
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // The cast is unconditional, so the activity must be a DelegateActivity.
        mUnityPlayer = ((DelegateActivity) activity).getPlayer();
        onShowSplash(activity);
    }

    public void onHideSplash() {
        try {
            isShowing = false;
            View splash = splashView;
            if (splash == null) {
                return;
            }
            // View changes must run on the UI thread, so the work is posted to the current Unity
            // activity.
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View localSplash = splashView;
                    if (localSplash == null) {
                        return;
                    }
                    // Cancelling first lets a repeated call restart the fade from the current
                    // alpha instead of stacking animations.
                    localSplash.animate().cancel();
                    localSplash.animate()
                            .alpha(0f)
                            .setDuration(SPLASH_FADE_OUT_MS)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    View toRemove = splashView;
                                    // Only the view still recorded as the splash is removed, so an
                                    // end action that finds another value leaves the state alone.
                                    if (toRemove != localSplash) {
                                        return;
                                    }
                                    ViewGroup parent = (ViewGroup) localSplash.getParent();
                                    if (parent != null) {
                                        parent.removeView(localSplash);
                                    }
                                    splashView = null;
                                    splashShownAtElapsedRealtime = -1L;
                                    Log.e("Unity Splash", "hideSplash Done");
                                }
                            });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onShowSplash(Activity activity) {
        // A splash that is attached or still fading out blocks a second one, because splashView is
        // cleared only after the fade ends.
        if (splashView != null) {
            return;
        }
        isShowing = true;
        try {
            if (mUnityPlayer == null) {
                return;
            }

            // Cover the UnityPlayer with the splash view until hideSplash() is called.
            View splash = LayoutInflater.from(activity).inflate(R.layout.splash_image, mUnityPlayer, false);
            splashView = splash;
            mUnityPlayer.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            splashShownAtElapsedRealtime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.e("UnitySplashSDK", e.getMessage());
        }
    }
}
