/*
 * Bundles the settings the ad SDK is started with into one immutable value; nothing here checks
 * them, so a null Context or id is passed on as given.
 */
package sdk;

import android.content.Context;

/**
 * The ad SDK's settings, given by the app when it starts the SDK.
 */
public class SdkConfig {
    private final Context context;
    /**
     * The loaders carry this id in the request path and in the productionId query.
     */
    private final String productionId;
    private final boolean testEnv;
    private final boolean logEnabled;
    private final long timeoutMillis;

    public SdkConfig(Context context, String productionId, boolean testEnv, boolean logEnabled, long timeoutMillis) {
        this.context = context;
        this.productionId = productionId;
        this.testEnv = testEnv;
        this.logEnabled = logEnabled;
        this.timeoutMillis = timeoutMillis;
    }

    public Context getContext() {
        return context;
    }

    public String getProductionId() {
        return productionId;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
