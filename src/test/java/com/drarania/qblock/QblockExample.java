/*
 * Example run: starts the application and activity delegates as the activity framework would, lets
 * the splash sit over the player, hides it, and prints a set of Utils values the Unity scripts can
 * query. Nothing is asserted; the output only shows what each call returns under Robolectric.
 * Calls that need setup come after it: the cutout is read after initDisCutout, and the launch
 * timestamp after it is recorded.
 */
package com.drarania.qblock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.beatles.unity.delegate.unity.DelegateActivity;
import com.drarania.qblock.util.Utils;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game's Java side as the Unity activity framework does, then makes a few of the Unity
 * scripts' calls and prints what came back. Run: mvn -B test -Dtest=QblockExample
 */
@RunWith(RobolectricTestRunner.class)
public class QblockExample {

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        // Registers the application-level handlers before any activity exists.
        new AppDelegate().onCreate(application);

        DelegateActivity activity = Robolectric.buildActivity(DelegateActivity.class).setup().get();
        // Called with a null saved state, as on a first launch; this puts the splash over the
        // player.
        new ActivityDelegate().onCreate(activity, null);

        UnityPlayer player = activity.getPlayer();
        // The game loads behind the splash for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The splash is looked up by its layout id inside the player view.
        System.out.println("splash shown: " + (player.findViewById(R.id.splash_image_layout) != null));
        // Reports how long the splash has been up, which counts the time idled above.
        System.out.println("splash visible for ms: " + UnitySplashSDK.getSplashVisibleDurationMs());
        UnitySplashSDK.hideSplash();
        // 400 ms lets the fade-out finish, after which the splash is gone from the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        System.out.println("splash shown after hideSplash: " + (player.findViewById(R.id.splash_image_layout) != null));
        System.out.println("app launch ms: " + UnitySplashSDK.getAppLaunchDurationMs());

        System.out.println("running activities at resume: " + ActivityLifecycleCallbackHandler.GetRunningActivityCountWhenResume());
        System.out.println("notifications enabled: " + Utils.areNotificationsEnabled());
        System.out.println("available memory: " + Utils.getAvailableMemory(activity));
        System.out.println("device model: " + Utils.getDeviceModel());
        System.out.println("os: " + Utils.getOsVersion() + " " + Utils.getOsBuildId());
        System.out.println("sim country: " + Utils.getSimCountry(activity));
        System.out.println("is pad: " + Utils.isPad(activity));
        // Must run before isNotchScreen, which reports a cutout only after this has set the
        // window's cutout mode.
        Utils.initDisCutout(activity);
        System.out.println("notch screen: " + Utils.isNotchScreen(activity) + ", safe top: " + Utils.getSafeArea(0, activity));
        // Millisecond time of the next Monday 09:00: this week's if it is still ahead, otherwise a
        // week on.
        long next = Utils.getNextTime(Calendar.MONDAY, 9, 0);
        System.out.println("next Monday 09:00: " + Utils.getTime(next));
        // Recorded first, so the read below returns this moment.
        Utils.recordLaunchTimestampMs();
        System.out.println("launch timestamp: " + Utils.getLaunchTimestampMs());
    }
}
