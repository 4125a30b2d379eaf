/*
 * Runs three calls through an OkHttpClient whose TimingEventListener.Factory hands each finished
 * call's NetworkTiming to a list, then checks the figures for a fresh connection with a delayed
 * body, a reused connection and a dropped one. Phases whose events never fire report 0. Exactly
 * one timing is reported per call, failed calls included.
 */
package app.evvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimingEventListenerTest {

    @Test
    public void eachCallReportsItsTimingAndPhasesWithoutBothEventsReadZero() throws Exception {
        List<NetworkTiming> timings = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .eventListenerFactory(new TimingEventListener.Factory(timings::add))
                .retryOnConnectionFailure(false)
                .build();
        try (MockWebServer server = new MockWebServer()) {
            // The 30 ms body delay gives the first call a known minimum length.
            server.enqueue(new MockResponse().setBody("first").setBodyDelay(30, TimeUnit.MILLISECONDS));
            server.enqueue(new MockResponse().setBody("second"));
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
            // Bound to IPv4 loopback on a free port.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            Request request = new Request.Builder().url(server.url("/t")).build();

            try (Response response = client.newCall(request).execute()) {
                // The body is read fully so that the call ends and its timing is reported before
                // the list is read.
                response.body().string();
            }
            NetworkTiming first = timings.get(0);
            assertTrue(first.success);
            assertNull(first.error);
            assertEquals(200, first.statusCode);
            assertEquals("GET", first.method);
            // The body delay lies inside the call, however the phases around it are split.
            assertTrue(first.totalDuration >= 30);
            assertTrue(first.totalDuration >= first.responseBodyDuration);

            // The second call reuses the connection: no DNS, connect or TLS events.
            try (Response response = client.newCall(request).execute()) {
                response.body().string();
            }
            // Reusing the connection skips DNS, connect and TLS, and serverWait reads 0 here as
            // well.
            NetworkTiming second = timings.get(1);
            assertEquals(0, second.dnsDuration);
            assertEquals(0, second.callToConnect);
            assertEquals(0, second.connectDuration);
            assertEquals(0, second.tlsDuration);
            assertEquals(0, second.serverWait);

            // The server drops the connection after reading the request, so execute throws an
            // IOException.
            try {
                client.newCall(request).execute().close();
            } catch (IOException expected) {
                // the server drops the connection
            }
            NetworkTiming failed = timings.get(2);
            assertFalse(failed.success);
            // With no response, the status code is -1 and the error holds the exception's class
            // name.
            assertEquals(-1, failed.statusCode);
            assertTrue(failed.error, failed.error.startsWith("java.io."));
            // No body was received, so its phase reads 0.
            assertEquals(0, failed.responseBodyDuration);
            // The failure was reported once, not twice.
            assertEquals(3, timings.size());
        }
    }
}
