/*
 * Keeps two independent sets of attribution values in memory, cached and remote, each split into
 * single strings and string lists by key. The getters return the live maps, so callers change the
 * store directly.
 */
package core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory attribution values: those cached by the app and those received from the server.
 */
public class AttributionStore {
    private final Values cachedValues = new Values();
    private final Values remoteValues = new Values();

    public Values getCachedValues() {
        return cachedValues;
    }

    public Values getRemoteValues() {
        return remoteValues;
    }

    public static class Values {
        private final Map<String, String> strings = new HashMap<>();
        private final Map<String, List<String>> lists = new HashMap<>();

        public Map<String, String> getStrings() {
            return strings;
        }

        public Map<String, List<String>> getLists() {
            return lists;
        }
    }
}
