/*
 * Tests Utils helpers on a set-up DelegateActivity: whether getNextTime picks this week or next,
 * cutout detection and safe-area insets after initDisCutout, the SIM country's fallback to the
 * locale, and when a notification channel is registered. The cutout is injected by reflection into
 * the window's insets state.
 */
package com.drarania.qblock.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.View;

import com.beatles.unity.delegate.unity.DelegateActivity;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Created, started, resumed and made visible, so the activity has a window and a decor view.
     */
    private static DelegateActivity startActivity() {
        return Robolectric.buildActivity(DelegateActivity.class).setup().get();
    }

    /**
     * Shifts now by whole hours, then drops seconds and milliseconds, because getNextTime takes
     * only day, hour and minute and so lands on second zero.
     */
    private static Calendar minuteFromNow(int hours) {
        Calendar target = Calendar.getInstance();
        target.add(Calendar.HOUR_OF_DAY, hours);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        return target;
    }

    private static long nextTime(Calendar target) {
        // Passes the target's own weekday, hour and minute, so the answer can be compared with the
        // target's millisecond time.
        return Utils.getNextTime(target.get(Calendar.DAY_OF_WEEK), target.get(Calendar.HOUR_OF_DAY), target.get(Calendar.MINUTE));
    }

    @Test
    public void nextTimeIsThisWeeksMomentUntilItHasPassedThenAWeekOn() {
        Calendar later = minuteFromNow(1);
        // One hour ahead is still to come this week, so that exact moment is returned.
        assertEquals(later.getTimeInMillis(), nextTime(later));

        Calendar earlier = minuteFromNow(-1);
        long expected = earlier.getTimeInMillis();
        earlier.add(Calendar.DAY_OF_YEAR, 7);
        // One hour ago has passed, so the result is the same weekday and time seven days on; for
        // example, an hour ago on a Tuesday becomes next Tuesday at that time.
        assertEquals(earlier.getTimeInMillis(), nextTime(earlier));
        assertTrue(nextTime(earlier) > expected);
    }

    /** Gives the activity's window a display cutout 80 px high at the top, 10 px at the left. */
    private static void addCutout(DelegateActivity activity) throws ClassNotFoundException {
        Object viewRoot = activity.getWindow().getDecorView().getViewRootImpl();
        // Reaches the window's insets state through ViewRootImpl's insets controller, which is
        // where the cutout is read from.
        Object state = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(viewRoot, "mInsetsController"), "getState");
        // Safe insets are left 10 and top 80; the two rects are the cutout's bounds at the left
        // and top.
        DisplayCutout cutout = new DisplayCutout(Insets.of(10, 80, 0, 0), new Rect(0, 0, 10, 10), new Rect(0, 0, 100, 80), null, null);
        ReflectionHelpers.callInstanceMethod(state, "setDisplayCutout", ClassParameter.from(DisplayCutout.class, cutout));
        // Clears the cached window insets so the next query is rebuilt from the new state.
        ReflectionHelpers.setField(viewRoot, "mLastWindowInsets", null);
    }

    @Test
    public void cutoutCountsAsNotchOnlyOnceInitDisCutoutSetsTheWindowMode() throws Exception {
        DelegateActivity activity = startActivity();
        assertFalse(Utils.isNotchScreen(activity));
        addCutout(activity);
        // A cutout alone is not enough; isNotchScreen stays false until initDisCutout has set the
        // window's cutout mode.
        assertFalse(Utils.isNotchScreen(activity));

        Utils.initDisCutout(activity);
        assertTrue(Utils.isNotchScreen(activity));

        // Side 0 gives the top inset, 80, and side 2 the left inset, 10; sides 1 and 4 read 0 for
        // this cutout.
        assertEquals(80, Utils.getSafeArea(0, activity));
        assertEquals(0, Utils.getSafeArea(1, activity));
        assertEquals(10, Utils.getSafeArea(2, activity));
        assertEquals(0, Utils.getSafeArea(4, activity));
        // The status-bar height is taken from the same top inset.
        assertEquals(80f, Utils.getStateBarHeight(activity), 0f);
        // A null activity gives 0 rather than failing.
        assertEquals(0, Utils.getSafeArea(0, null));
    }

    @Test
    public void simCountryFallsBackToTheLocale() {
        DelegateActivity activity = startActivity();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("fr");
        // The SIM's country code is returned upper-cased.
        assertEquals("FR", Utils.getSimCountry(activity));

        // With an empty SIM code, the default locale's country is used, here "DE".
        shadowOf(telephony).setSimCountryIso("");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("DE", Utils.getSimCountry(activity));
        } finally {
            // Restores the default locale so later tests are unaffected.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void notificationChannelIsRegisteredOnlyWhileNotificationsAreOff() {
        DelegateActivity activity = startActivity();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "game-daily-notification-channel-01";

        assertTrue(Utils.areNotificationsEnabled());
        Utils.requestNotificationPermission();
        // While notifications are on, the request registers no channel.
        assertNull(manager.getNotificationChannel(channelId));

        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(Utils.areNotificationsEnabled());
        Utils.requestNotificationPermission();
        // With notifications off, the request registers the channel with high importance.
        assertNotNull(manager.getNotificationChannel(channelId));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(channelId).getImportance());
    }
}
