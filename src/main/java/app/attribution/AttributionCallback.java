package app.attribution;

import conversion.ConversionData;
import core.AppEvent;
import model.AttributionPolicy;
import model.AttributionResult;

import java.util.List;
import java.util.Map;

/**
 * Events that the attribution SDK hands to the app. BaseAttributionListener makes every one but
 * onAttributionResult and restoreAll a no-op.
 */
public interface AttributionCallback {
    void onConversionData(ConversionData data);

    void onDeepLinkData(ConversionData data);

    void onListPut(String key, List<String> value);

    void onKeyRemoved(String key);

    void onStringsLoaded(Map<String, String> strings);

    void onStringsRemoved(Map<String, String> listForRemove);

    void onAttributionResult(AttributionResult result, AttributionPolicy.PolicyMode mode);

    void onStringPut(String key, String value);

    void onMapLoaded(Map<String, String> data);

    /**
     * Brings the persisted values back into the store, for example at app start.
     */
    void restoreAll(AppEvent event);
}
