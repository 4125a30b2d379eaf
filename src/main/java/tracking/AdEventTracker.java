package tracking;

import app.adconfig.loader.AlgorithmConfigLoader.ConfigType;

import org.json.JSONArray;

/**
 * The ad events that the algorithm config request reports. This app records no ad events of its
 * own, so both lists are empty.
 */
public class AdEventTracker {
    private static final AdEventTracker INSTANCE = new AdEventTracker();

    public static AdEventTracker getInstance() {
        return INSTANCE;
    }

    public JSONArray getFilledNotShownAds(ConfigType configType) {
        return new JSONArray();
    }

    public JSONArray getLatestEvents(ConfigType configType) {
        return new JSONArray();
    }
}
