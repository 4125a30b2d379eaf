/*
 * Checks three things: the splash is added once to the Unity player even if the activity delegate
 * is created twice; its visible time grows while it is up; and hideSplash fades it out and removes
 * it, after which the visible time reads 0 and the launch time is available.
 */
package com.drarania.qblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.beatles.unity.delegate.unity.DelegateActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitySplashSDKTest {

    @Test
    public void splashIsShownOnceOverThePlayerAndFadedOutByHideSplash() {
        DelegateActivity activity = Robolectric.buildActivity(DelegateActivity.class).setup().get();
        ActivityDelegate delegate = new ActivityDelegate();
        delegate.onCreate(activity, null);
        // A second onCreate adds no second splash.
        delegate.onCreate(activity, null);

        UnityPlayer player = activity.getPlayer();
        assertEquals(1, player.getChildCount());
        assertNotNull(player.findViewById(R.id.splash_image_layout));
        // Under Robolectric this sleep advances the clock that the visible time is measured by.
        SystemClock.sleep(50);
        assertTrue(UnitySplashSDK.getSplashVisibleDurationMs() >= 50);

        UnitySplashSDK.hideSplash();
        // 400 ms of main-looper time lets the fade-out run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, player.getChildCount());
        assertEquals(0, UnitySplashSDK.getSplashVisibleDurationMs());
        assertTrue(UnitySplashSDK.getAppLaunchDurationMs() >= 0);
    }
}
