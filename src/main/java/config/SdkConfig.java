/*
 * Opens the attribution SDK's settings as named SharedPreferences files, one per kind of value,
 * through a thin editor that writes synchronously. The singleton keeps no state: each getter
 * builds a fresh ConfigEditor on its named file, and editors on the same name share one
 * preferences instance, so a change made through one is seen by the others.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The attribution SDK's persisted settings: one SharedPreferences file per editor.
 */
public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public ConfigEditor getEditor(Context context) {
        return new ConfigEditor(context, "attribution_sdk_config");
    }

    public ConfigEditor getCachedListEditor(Context context) {
        return new ConfigEditor(context, "attribution_cached_lists");
    }

    public ConfigEditor getCachedStringEditor(Context context) {
        return new ConfigEditor(context, "attribution_cached_strings");
    }

    public ConfigEditor getRemoteListEditor(Context context) {
        return new ConfigEditor(context, "attribution_remote_lists");
    }

    public ConfigEditor getRemoteStringEditor(Context context) {
        return new ConfigEditor(context, "attribution_remote_strings");
    }

    /**
     * Each change is written at once (commit), so it is on disk when the call returns.
     */
    public static class ConfigEditor {
        private final SharedPreferences preferences;

        ConfigEditor(Context context, String name) {
            // MODE_PRIVATE keeps the file readable only by this app.
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public Map<String, ?> getAll() {
            return preferences.getAll();
        }

        public void putString(String key, String value) {
            // commit blocks the calling thread until the write has finished.
            preferences.edit().putString(key, value).commit();
        }

        public void remove(String key) {
            preferences.edit().remove(key).commit();
        }

        public void clear() {
            // Empties only this one file; the other named files keep their values.
            preferences.edit().clear().commit();
        }
    }
}
