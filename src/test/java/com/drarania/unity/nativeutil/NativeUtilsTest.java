/*
 * Exercises the static NativeUtils helpers against Robolectric shadows of device services, with a
 * DelegateActivity started before each test, which the stub registers as
 * UnityPlayer.currentActivity. Device facts such as SIM country, locale, Android id, connectivity
 * and vibrator settings are set on shadows and read back through NativeUtils. Replies sent to
 * Unity are checked by reading the last line the UnityPlayer stub wrote under the "Unity" log tag
 * and parsing it as JSON. One test runs a local MockWebServer to check the outgoing request's
 * User-Agent.
 */
package com.drarania.unity.nativeutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.beatles.unity.delegate.unity.DelegateActivity;
import com.google.android.play.core.review.ReviewManager;

import java.net.InetAddress;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebSettings;

@RunWith(RobolectricTestRunner.class)
public class NativeUtilsTest {
    private DelegateActivity activity;

    @Before
    public void startUnityActivity() {
        // setup() runs the lifecycle through resume, so the stub's onCreate has set
        // UnityPlayer.currentActivity before any test body runs.
        activity = Robolectric.buildActivity(DelegateActivity.class).setup().get();
    }

    /** The last reply that reached Unity's NativeUtilsMonoBehaviour.Callback. */
    private static JSONObject lastReply() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Only the newest item is checked; with nothing logged under the tag, get(-1) throws
        // IndexOutOfBoundsException.
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg, msg.startsWith("UnitySendMessage NativeUtilsMonoBehaviour.Callback: "));
        // The stub formats the line as "UnitySendMessage <object>.<method>: <message>", whose
        // prefix has no brace, so the JSON starts at the first '{'.
        return new JSONObject(msg.substring(msg.indexOf('{')));
    }

    @Test
    public void deviceFactsComeFromTheDevice() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The lowercase SIM value "gb" is expected back as "GB"; once the SIM country is emptied,
        // the default locale's country is expected instead.
        shadowOf(telephony).setSimCountryIso("gb");
        assertEquals("GB", NativeUtils.getDeviceCountry());
        shadowOf(telephony).setSimCountryIso("");
        Locale locale = Locale.getDefault();
        // Locale normalises this to language "pt" and country "BR"; getDeviceLanguage is expected
        // to upper-case the language to "PT".
        Locale.setDefault(new Locale("pt", "br"));
        try {
            assertEquals("BR", NativeUtils.getDeviceCountry());
            assertEquals("PT", NativeUtils.getDeviceLanguage());
        } finally {
            // Restores the default locale so other tests in the same JVM don't run under pt_BR.
            Locale.setDefault(locale);
        }

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        assertEquals("a1b2c3d4", NativeUtils.getDeviceId());
        // Robolectric's default active network is a connected mobile one; setting it to null is
        // expected to give NONE.
        assertEquals("MOBILE", NativeUtils.getNetworkStatus());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("NONE", NativeUtils.getNetworkStatus());
        assertEquals(android.os.Build.MODEL, NativeUtils.getOsHardwareModel());
        assertEquals(activity.getFilesDir().getAbsolutePath(), NativeUtils.getPrivateDataPath());
        assertEquals(TimeZone.getDefault().getID(), NativeUtils.getTimezone());
    }

    @Test
    public void webViewUserAgentReachesUnityWithItsId() throws Exception {
        ShadowWebSettings.setDefaultUserAgent("TestAgent/1.0");
        // The id 7 passed in is expected back as NativeUtils_id, so a caller can match a reply to
        // its request.
        NativeUtils.getWebViewUA(7);
        JSONObject reply = lastReply();
        assertEquals("OnGetWebViewUserAgent", reply.getString("NativeUtils_method"));
        assertEquals(7, reply.getInt("NativeUtils_id"));
        assertEquals("TestAgent/1.0", reply.getString("NativeUtils_content"));
    }

    @Test
    public void requestWithUserAgentReachesTheServer() throws Exception {
        ShadowWebSettings.setDefaultUserAgent("TestAgent/2.0");
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            // Port 0 lets the OS pick a free port, and server.url builds the request URL with it;
            // try-with-resources shuts the server down.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            NativeUtils.requestURLWithUA(server.url("/ping").toString());
            // takeRequest returns null after 10 seconds without a request, so the next line would
            // then fail with a NullPointerException.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("GET", request.getMethod());
            assertEquals("/ping", request.getPath());
            assertEquals("TestAgent/2.0", request.getHeader("User-Agent"));
        }
    }

    @Test
    public void reviewCompletesWithZeroAndAFailedRequestWithOne() throws Exception {
        // With the ReviewManager stub both the review request and the launch succeed, so content
        // "0" is expected.
        NativeUtils.showRateActivity(3);
        assertEquals("OnReviewComplete", lastReply().getString("NativeUtils_method"));
        assertEquals(3, lastReply().getInt("NativeUtils_id"));
        assertEquals("0", lastReply().getString("NativeUtils_content"));

        // Makes the stub's requestReviewFlow return a failed task; the finally clears the static
        // flag so later tests get a succeeding request again.
        ReviewManager.setRequestFailing(true);
        try {
            NativeUtils.showRateActivity(4);
        } finally {
            ReviewManager.setRequestFailing(false);
        }
        // The failed request is expected to reply with content "1" under the new id 4.
        assertEquals(4, lastReply().getInt("NativeUtils_id"));
        assertEquals("1", lastReply().getString("NativeUtils_content"));
    }

    @Test
    public void vibrationsReachTheVibrator() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // hasAmplitudeControl is expected to report what the shadow was given, here true.
        shadowOf(vibrator).setHasAmplitudeControl(true);
        assertTrue(NativeUtils.hasAmplitudeControl());

        NativeUtils.vibrateOneShot(300, 128);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        long[] timings = {0, 100, 50, 200};
        // A repeat index of 1 means playback loops from the second timing; the shadow keeps the
        // pattern and repeat as passed.
        NativeUtils.vibrateWaveform(timings, new int[]{0, 255, 0, 80}, 1);
        assertArrayEquals(timings, shadowOf(vibrator).getPattern());
        assertEquals(1, shadowOf(vibrator).getRepeat());

        // Only the length of vibrate2Times' own pattern and its repeat of -1, which plays once,
        // are checked.
        NativeUtils.vibrate2Times();
        assertEquals(4, shadowOf(vibrator).getPattern().length);
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void networkListenerIsRegisteredOnce() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NativeUtils.registerNetworkListener();
        NativeUtils.registerNetworkListener();
        // Polls up to 100 times at 50 ms, as the test expects registration to happen
        // asynchronously; the third call then checks that an existing registration isn't repeated.
        for (int i = 0; i < 100 && shadowOf(manager).getNetworkCallbacks().isEmpty(); i++) {
            Thread.sleep(50);
        }
        NativeUtils.registerNetworkListener();
        // A fixed wait gives a duplicate registration time to appear before the callbacks are
        // counted.
        Thread.sleep(200);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
    }
}
