package analytics;

import android.os.Bundle;

import com.meevii.adsdk.common.util.LogUtil;

import java.util.TreeMap;

/**
 * The analytics service is not part of this app: events are written to the log with all their
 * values.
 */
public class AnalyticsLogger {
    private static final String EVENT_CONFIG_TIMING = "config_timing";

    public static void logConfigTiming(Bundle bundle) {
        TreeMap<String, Object> values = new TreeMap<>();
        for (String key : bundle.keySet()) {
            values.put(key, bundle.get(key));
        }
        LogUtil.i("AnalyticsLogger", EVENT_CONFIG_TIMING + " " + values);
    }
}
