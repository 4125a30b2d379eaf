/*
 * Checks that AdPriceLoader keys prices by ad unit id, sends the ids as one comma-joined query,
 * treats a 304 as a plain failure with RequestError code 0, and frees the connection after a
 * failed reply. One loader and one server serve the whole test, so replies are used in the order
 * they are queued.
 */
package app.adconfig.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import app.adconfig.LocalConfigServer;

import com.meevii.adsdk.core.config.model.AdPrice;

import java.io.IOException;
import java.util.Map;

import config.AppHolder;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class AdPriceLoaderTest {

    @Test
    public void pricesComeByAdUnitIdAndA304IsAnOrdinaryFailure() throws Throwable {
        Application application = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().setApplication(application);
        MockWebServer server = LocalConfigServer.start();
        // Logging is off, so only the loader itself reads and closes each reply.
        AdPriceLoader loader = new AdPriceLoader(new SdkConfig(application, "prod42", false, false, 5000));
        try {
            server.enqueue(new MockResponse().setBody(
                    "{\"data\":[{\"adUnitId\":\"banner_1\",\"price\":0.35},{\"adUnitId\":\"reward_1\",\"price\":2.5}]}"));
            Map<String, AdPrice> prices = loader.fetchPrices("banner_1,reward_1");
            assertEquals(2, prices.size());
            // A delta of 0 demands the exact doubles parsed from the body.
            assertEquals(0.35, prices.get("banner_1").price, 0);
            assertEquals(2.5, prices.get("reward_1").price, 0);

            HttpUrl url = server.takeRequest().getRequestUrl();
            assertEquals("/adconfig/v6.2/adprice/production/prod42", url.encodedPath());
            assertEquals("banner_1,reward_1", url.queryParameter("adUnitIds"));

            server.enqueue(new MockResponse().setResponseCode(304));
            try {
                loader.fetchPrices("banner_1");
                fail("304 gave prices");
            } catch (Throwable th) {
                assertEquals("0", RequestError.fromThrowable(th).getCode());
            }

            // A failed reply releases its connection, so the next call reuses it.
            server.enqueue(new MockResponse().setResponseCode(500).setBody("busy"));
            server.enqueue(new MockResponse().setBody("{\"data\":[]}"));
            try {
                loader.fetchPrices("banner_1");
                fail("500 gave prices");
            } catch (IOException expected) {
            }
            assertEquals(0, loader.fetchPrices("banner_1").size());
            server.takeRequest();
            server.takeRequest();
            // Sequence numbers count the requests on one connection from 0, so 3 means the fourth
            // request reused the connection of the first three.
            assertEquals(3, server.takeRequest().getSequenceNumber());
        } finally {
            server.shutdown();
        }
    }
}
