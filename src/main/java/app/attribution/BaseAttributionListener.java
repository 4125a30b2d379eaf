/*
 * Provides a do-nothing base for attribution callbacks and holds an AttributionStore for
 * subclasses. Every data callback shown here has an empty body, so a subclass overrides only the
 * ones it needs. onAttributionResult filters results by policy mode and passes them to the
 * onAttributionReceived hook only when shouldNotify accepts that mode.
 */
package app.attribution;

import android.content.Context;

import conversion.ConversionData;
import model.AttributionPolicy;
import model.AttributionResult;

import java.util.List;
import java.util.Map;

import config.SdkConfig;
import config.SdkConfig.ConfigEditor;

import core.AttributionStore;

public abstract class BaseAttributionListener implements AttributionCallback {

    /**
     * Set once in the constructor and handed to subclasses through getStore; the constructor does
     * not check it for null.
     */
    private final AttributionStore store;

    public BaseAttributionListener(AttributionStore store) {
        this.store = store;
    }

    /**
     * This helper is static, so it needs no instance. It returns the general config editor, not
     * the cached or remote editors that the subclasses use.
     */
    protected static ConfigEditor getEditor(Context context) {
        return SdkConfig.getInstance().getEditor(context);
    }

    @Override
    public void onConversionData(ConversionData data) {
    }

    @Override
    public void onDeepLinkData(ConversionData data) {
    }

    @Override
    public void onListPut(String key, List<String> value) {
    }

    @Override
    public void onKeyRemoved(String key) {

    }

    @Override
    public void onStringsLoaded(Map<String, String> strings) {
    }

    @Override
    public void onStringsRemoved(Map<String, String> listForRemove) {

    }

    @Override
    public void onAttributionResult(AttributionResult result, AttributionPolicy.PolicyMode mode) {
        if (shouldNotify(mode)) {
            // Any other mode, including null, drops the result with no error, because shouldNotify
            // compares with == and returns false.
            onAttributionReceived(result);
        }
    }

    @Override
    public void onStringPut(String key, String value) {
    }

    @Override
    public void onMapLoaded(Map<String, String> data) {
    }

    // Only these policy modes forward the result to onAttributionReceived.
    public boolean shouldNotify(AttributionPolicy.PolicyMode mode) {
        return mode == AttributionPolicy.PolicyMode.ALL
            || mode == AttributionPolicy.PolicyMode.EXCLUDE_AF_PUSH_API;
    }

    protected AttributionStore getStore() {
        return store;
    }

    /**
     * Hook that does nothing by default; subclasses override it to persist results that passed the
     * mode filter.
     */
    public void onAttributionReceived(AttributionResult result) {

    }
}
