/*
 * Tests AdConfigLoader against the local HTTPS server: the request it builds, the host each
 * environment picks, the RequestError code each failure maps to, and the config_timing event each
 * call logs. Before each test the Application goes into AppHolder and the SIM country is set to
 * us; teardown turns the stage flag off, because EnvSettings is process-wide and would carry into
 * the next test.
 */
package app.adconfig.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.adconfig.LocalConfigServer;

import com.drarania.abcenter.bridge.AbUserTagData;

import java.util.concurrent.TimeUnit;

import config.AppHolder;
import env.EnvSettings;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdk.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {
    private final AbUserTagData tagData = new AbUserTagData("1.2.0", "organic", "phone", 3.75, 1700000000000L);
    private MockWebServer server;
    private Application application;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().setApplication(application);
        // The request sends this SIM country upper-cased, as country=US.
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        server = LocalConfigServer.start();
    }

    @After
    public void tearDown() throws Exception {
        EnvSettings.getInstance().setStage(false);
        server.shutdown();
    }

    private AdConfigLoader loader(boolean testEnv) {
        return loader(testEnv, true);
    }

    private AdConfigLoader loader(boolean testEnv, boolean logEnabled) {
        // The production id prod42 must reappear in both the path and the query; 5000 is the
        // timeout in milliseconds.
        return new AdConfigLoader(new SdkConfig(application, "prod42", testEnv, logEnabled, 5000));
    }

    @Test
    public void fetchConfigReturnsTheDataObjectOfTheReply() throws Throwable {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0},\"data\":{\"ads\":[1,2]}}"));

        // Only the reply's data object comes back, as text; the status wrapper is dropped.
        assertEquals("{\"ads\":[1,2]}", loader(false).fetchConfig(27, tagData));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("api.adconfig.example", request.getHeader("Host"));
        HttpUrl url = request.getRequestUrl();
        assertEquals("/adconfig/v6/production/prod42/strategies", url.encodedPath());
        assertEquals("prod42", url.queryParameter("productionId"));
        assertEquals("27", url.queryParameter("versionCode"));
        assertEquals("US", url.queryParameter("country"));
        assertEquals("1.2.0", url.queryParameter("firstAppVersion"));
        assertEquals("YOUR_API_KEY", url.queryParameter("apiKey"));
        // The caller header carries the package name of the app Robolectric runs.
        assertEquals("com.drarania.qblock", request.getHeader("x-learnings-caller"));

        // The finished call is reported to analytics with its timing.
        String event = ShadowLog.getLogsForTag("AnalyticsLogger").get(0).msg;
        // The values sit in a TreeMap, so keys print sorted inside braces; only substrings are
        // checked because the durations change from run to run.
        assertTrue(event, event.startsWith("config_timing {"));
        assertTrue(event, event.contains("config_source=operation"));
        assertTrue(event, event.contains("status=success"));
        assertTrue(event, event.contains("fail_reason=void"));
        assertTrue(event, event.contains("total_duration_ms="));
        assertTrue(event, event.contains("tls_duration="));
    }

    @Test
    public void theStageHostOverridesTestAndProduction() throws Throwable {
        server.enqueue(new MockResponse().setBody("{\"data\":{}}"));
        loader(true).fetchConfig(1, tagData);
        assertEquals("api-test.adconfig.example", server.takeRequest().getHeader("Host"));

        // With stage on, the stage host wins even though testEnv is still true.
        EnvSettings.getInstance().setStage(true);
        server.enqueue(new MockResponse().setBody("{\"data\":{}}"));
        loader(true).fetchConfig(1, tagData);
        assertEquals("api-stage.adconfig.example", server.takeRequest().getHeader("Host"));
    }

    /**
     * Returns the RequestError code of the thrown failure; a fetch that succeeds ends the test in
     * fail, and the return after it is never reached.
     */
    private String failureCode(MockResponse response) {
        server.enqueue(response);
        try {
            // Without logging, nothing but the loader reads or closes a failed reply.
            loader(false, false).fetchConfig(1, tagData);
        } catch (Throwable th) {
            return RequestError.fromThrowable(th).getCode();
        }
        fail("no failure");
        return null;
    }

    @Test
    public void failuresMapToTheirRequestErrorCodes() {
        // Here a 304 maps to code 3, while the price loader gives 0 for it.
        assertEquals("3", failureCode(new MockResponse().setResponseCode(304)));
        // A server error and an empty body give 0; a reply without a data object and one that is
        // not JSON give 1.
        assertEquals("0", failureCode(new MockResponse().setResponseCode(500).setBody("busy")));
        assertEquals("0", failureCode(new MockResponse().setBody("")));
        assertEquals("1", failureCode(new MockResponse().setBody("{\"config\":{}}")));
        assertEquals("1", failureCode(new MockResponse().setBody("<html>")));
        // Each call ends, failing statuses included, and its timing is logged.
        assertEquals(5, ShadowLog.getLogsForTag("AnalyticsLogger").size());
    }
}
