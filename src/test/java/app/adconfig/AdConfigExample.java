/*
 * Runs the three ad config loaders end to end under Robolectric against the local HTTPS server,
 * printing each result and then the analytics lines the calls logged. Each request takes the next
 * queued MockResponse in order, so every enqueue must stay paired with the loader call that
 * follows it. The Application and device id are put in place first, for code that reads them
 * through AppHolder and Settings.Secure rather than from the SdkConfig.
 */
package app.adconfig;

import android.app.Application;
import android.provider.Settings;

import app.adconfig.loader.AdConfigLoader;
import app.adconfig.loader.AdPriceLoader;
import app.adconfig.loader.AlgorithmConfigLoader;

import com.drarania.abcenter.bridge.AbUserTagData;
import com.meevii.adsdk.common.AdType;

import config.AppHolder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sdk.SdkConfig;

/**
 * Calls the three loaders as the ad SDK does, against the local replacement server, and prints
 * what came back. Run: mvn -B test -Dtest=AdConfigExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigExample {

    @Test
    public void fetch() throws Throwable {
        Application application = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().setApplication(application);
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device");
        // Its first value becomes the firstAppVersion query of the config request.
        AbUserTagData tagData = new AbUserTagData("1.0.0", "organic", "phone", 3.5, System.currentTimeMillis());

        MockWebServer server = LocalConfigServer.start();
        try {
            SdkConfig sdkConfig = new SdkConfig(application, "example", false, false, 5000);
            server.enqueue(new MockResponse().setBody("{\"data\":{\"banner\":{\"refreshSeconds\":30}}}"));
            System.out.println("config: " + new AdConfigLoader(sdkConfig).fetchConfig(1, tagData));

            server.enqueue(new MockResponse().setBody("{\"data\":[{\"adUnitId\":\"banner_1\",\"price\":0.42}]}"));
            System.out.println("price of banner_1: " + new AdPriceLoader(sdkConfig).fetchPrices("banner_1").get("banner_1").price);

            // This reply carries an adAbTestTag, which the static getAbTestTag call below prints
            // after the fetch.
            server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":-1},\"data\":{\"adAbTestTag\":\"group_b\"}}"));
            AlgorithmConfigLoader.ConfigType type = AlgorithmConfigLoader.ConfigType.fromAdType(AdType.REWARDED);
            System.out.println("algorithm config: " + new AlgorithmConfigLoader(sdkConfig).fetchConfig(tagData, type));
            System.out.println("A/B test tag: " + AlgorithmConfigLoader.getAbTestTag());
        } finally {
            server.shutdown();
        }
        // ShadowLog keeps the log lines Robolectric captured; the AnalyticsLogger tag picks out
        // the config_timing events.
        for (ShadowLog.LogItem event : ShadowLog.getLogsForTag("AnalyticsLogger")) {
            System.out.println(event.msg);
        }
    }
}
