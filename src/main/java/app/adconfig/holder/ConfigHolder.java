/*
 * Holds one shared remote ad config and one listener, and hands the config to the listener from
 * whichever of setConfig or setListener runs second, so callers need no fixed order.
 */
package app.adconfig.holder;

import remoteconfig.RemoteAdConfig;

import androidx.annotation.NonNull;

public class ConfigHolder {

    private ConfigListener listener;
    private RemoteAdConfig config;
    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return Holder.getInstance();
    }

    public void setConfig(@NonNull RemoteAdConfig config) {
        // A later call replaces the stored config and notifies the listener again.
        this.config = config;
        if (listener != null) {
            listener.onConfigReady(config);
        }
    }

    public void setListener(@NonNull ConfigListener listener) {
        this.listener = listener;
        if (config != null) {
            listener.onConfigReady(config);
        }
    }

    private static class Holder {
        private static final ConfigHolder instance = new ConfigHolder();

        static ConfigHolder getInstance() {
            return instance;
        }
    }
}
