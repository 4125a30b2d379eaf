/*
 * Drives AlgorithmConfigLoader against a local mock server and checks the HTTP request it builds,
 * what it returns, the status flag and A/B tag it keeps, how failures become RequestError codes
 * and analytics log lines, and the ConfigType mapping. setUp gives every test a fresh server and
 * loader with a fixed ANDROID_ID. tearDown resets the debug switch, because EnvSettings is a
 * singleton and would otherwise carry the debug header into later tests. Each reply is enqueued
 * before its fetchConfig call, and fetchConfig returns synchronously.
 */
package app.adconfig.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.provider.Settings;

import app.adconfig.LocalConfigServer;
import app.adconfig.loader.AlgorithmConfigLoader.ConfigType;

import com.drarania.abcenter.bridge.AbUserTagData;
import com.meevii.adsdk.common.AdType;

import java.util.List;

import env.EnvSettings;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdk.SdkConfig;
import util.AdUtils;
import util.DeviceInfo;
import util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class AlgorithmConfigLoaderTest {
    /**
     * Shared tag data for every call: its "organic" comes back as abUserInfo.mediaSource in the
     * body, and its 3.75 as the device_ram header.
     */
    private final AbUserTagData tagData = new AbUserTagData("1.2.0", "organic", "phone", 3.75, 1700000000000L);
    private MockWebServer server;
    private AlgorithmConfigLoader loader;

    @Before
    public void setUp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Fixes the device id so the learnings_id header can be checked as "a1b2c3d4".
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // LocalConfigServer.start returns the running MockWebServer that receives the loader's
        // requests; each test gets its own, and tearDown shuts it down.
        server = LocalConfigServer.start();
        // Product id "prod42" reappears as the product_id header.
        loader = new AlgorithmConfigLoader(new SdkConfig(application, "prod42", false, true, 5000));
    }

    @After
    public void tearDown() throws Exception {
        // Debug is process-wide singleton state, so it is switched off after every test, whatever
        // the test's outcome.
        EnvSettings.getInstance().setDebug(false);
        server.shutdown();
    }

    @Test
    public void fetchConfigSendsASignedPostWithTheDeviceHeaders() throws Throwable {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"waterfall\":[]}}"));
        // fetchConfig returns only the reply's "data" object, re-serialized as a string, not the
        // whole body.
        assertEquals("{\"waterfall\":[]}", loader.fetchConfig(tagData, ConfigType.CONFIG_TYPE_REWARDED));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("algo-api.service.example", request.getHeader("Host"));
        assertEquals("/v1/ibm/ads/config/query", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        String ts = request.getRequestUrl().queryParameter("ts");
        // The sign query parameter is the digest of the body, then ts, then the sign secret,
        // joined in that order; the test rebuilds it from the recorded request, so changing the
        // body or the order breaks the match.
        assertEquals(DeviceInfo.digest(body + ts + AdUtils.getSignSecret()), request.getRequestUrl().queryParameter("sign"));
        // client_time is that same ts formatted, so the header and the query describe one instant.
        assertEquals(TimeFormatter.format(Long.parseLong(ts)), request.getHeader("client_time"));
        assertEquals("reward", new JSONObject(body).getString("needAdType"));
        // abUserInfo travels as a JSON string inside the JSON body, which is why it is parsed
        // twice.
        assertEquals("organic", new JSONObject(new JSONObject(body).getString("abUserInfo")).getString("mediaSource"));
        assertEquals("3.75", request.getHeader("device_ram"));
        assertEquals("prod42", request.getHeader("product_id"));
        assertEquals("com.drarania.qblock", request.getHeader("app"));
        assertEquals("1.0.0", request.getHeader("app_version"));
        assertEquals("a1b2c3d4", request.getHeader("learnings_id"));
        // Without the debug switch the header is absent, not "false"; it reads "true" only once
        // EnvSettings debug is on.
        assertNull(request.getHeader("debug"));

        EnvSettings.getInstance().setDebug(true);
        server.enqueue(new MockResponse().setBody("{\"data\":{}}"));
        loader.fetchConfig(tagData, ConfigType.CONFIG_TYPE_ALL);
        assertEquals("true", server.takeRequest().getHeader("debug"));
    }

    @Test
    public void statusCodeMinusOneKeepsTheAbTestTag() throws Throwable {
        // Status code 0 leaves both the flag and the tag unset; they are read through static
        // methods, so they outlive the loader instance.
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0},\"data\":{\"adAbTestTag\":\"a\"}}"));
        loader.fetchConfig(tagData, ConfigType.CONFIG_TYPE_BANNER);
        assertFalse(AlgorithmConfigLoader.hasStatusFlag());
        assertFalse(AlgorithmConfigLoader.hasAbTestTag());

        // Code -1 sets the flag and stores that reply's adAbTestTag.
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":-1},\"data\":{\"adAbTestTag\":\"group_b\"}}"));
        loader.fetchConfig(tagData, ConfigType.CONFIG_TYPE_BANNER);
        assertTrue(AlgorithmConfigLoader.hasStatusFlag());
        assertEquals("group_b", AlgorithmConfigLoader.getAbTestTag());

        // A later code 0 clears neither: the flag stays set, "c" is not taken, and the tag from
        // the -1 reply remains.
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0},\"data\":{\"adAbTestTag\":\"c\"}}"));
        loader.fetchConfig(tagData, ConfigType.CONFIG_TYPE_BANNER);
        assertTrue(AlgorithmConfigLoader.hasStatusFlag());
        assertEquals("group_b", AlgorithmConfigLoader.getAbTestTag());
    }

    @Test
    public void aDroppedCallIsLoggedAsAFailedAlgorithmTiming() {
        // The server reads the request and then drops the connection, so fetchConfig throws an I/O
        // failure instead of returning.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        try {
            loader.fetchConfig(tagData, ConfigType.CONFIG_TYPE_ALL);
            fail("the dropped call gave a config");
        } catch (Throwable th) {
            // Network failures map to RequestError code "0".
            assertEquals("0", RequestError.fromThrowable(th).getCode());
        }
        // A failed call logs exactly one analytics line under "AnalyticsLogger", naming the
        // algorithm source, a fail status and the exception's class name as the reason.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AnalyticsLogger");
        assertEquals(1, events.size());
        String event = events.get(0).msg;
        assertTrue(event, event.contains("config_source=algorithm"));
        assertTrue(event, event.contains("status=fail"));
        assertTrue(event, event.contains("fail_reason=java.io."));
    }

    @Test
    public void aFailingStatusEndsTheCall() {
        // An HTTP 500 also ends the call with code "0", the same code a dropped connection gives,
        // so the code alone cannot tell the two apart.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
        try {
            new AlgorithmConfigLoader(new SdkConfig(RuntimeEnvironment.getApplication(), "prod42", false, false, 5000))
                    .fetchConfig(tagData, ConfigType.CONFIG_TYPE_ALL);
            fail("500 gave a config");
        } catch (Throwable th) {
            assertEquals("0", RequestError.fromThrowable(th).getCode());
        }
        // The 500 is logged as one analytics line too.
        assertEquals(1, ShadowLog.getLogsForTag("AnalyticsLogger").size());
    }

    @Test
    public void configTypeFollowsTheAdType() {
        // fromAdType maps each ad type to its config type, and getValue gives the wire string; for
        // example, CONFIG_TYPE_REWARDED is sent as needAdType "reward" in the first test.
        assertEquals(ConfigType.CONFIG_TYPE_BANNER, ConfigType.fromAdType(AdType.BANNER));
        assertEquals(ConfigType.CONFIG_TYPE_INTERSTITIAL, ConfigType.fromAdType(AdType.INTERSTITIAL));
        assertEquals(ConfigType.CONFIG_TYPE_REWARDED, ConfigType.fromAdType(AdType.REWARDED));
        assertEquals("interstitial", ConfigType.CONFIG_TYPE_INTERSTITIAL.getValue());
    }
}
