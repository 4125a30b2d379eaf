/*
 * Keeps values set on the device in two places at once: in-memory maps inside the store's cached
 * values, and two persistent config editors, one for lists and one for strings. The put and remove
 * callbacks update the memory map and the matching editor together. Each put also removes the same
 * key from the other kind, so a key holds either a list or a string but not both. restoreAll
 * copies the persisted entries back into memory and parses lists from their JSON form.
 */
package app.attribution;

import android.content.Context;

import core.AppEvent;
import core.AttributionStore;

import java.util.List;
import java.util.Map;

import config.AppHolder;
import config.SdkConfig;
import config.SdkConfig.ConfigEditor;

import util.JsonUtil;

public class CachedAttributionListener extends BaseAttributionListener {

    public CachedAttributionListener(AttributionStore store) {
        super(store);
    }

    private ConfigEditor getListEditor(Context context) {
        return SdkConfig.getInstance().getCachedListEditor(context);
    }

    private ConfigEditor getStringEditor(Context context) {
        return SdkConfig.getInstance().getCachedStringEditor(context);
    }

    /**
     * onListPut saves each persisted list as a JSON string, and this method parses it back. The
     * entries are merged over whatever memory already holds; memory is not cleared first, and a
     * null or empty snapshot leaves it unchanged.
     */
    private void restoreLists(AppEvent event) {
        Map<String, ?> cachedLists = getListEditor(event.getContext()).getAll();
        if (cachedLists == null || cachedLists.isEmpty()) return;
        Map<String, List<String>> current = getStore().getCachedValues().getLists();

        for (Map.Entry<String, ?> entry : cachedLists.entrySet()) {
            current.put(entry.getKey(), JsonUtil.parseList(String.valueOf(entry.getValue())));
        }
    }

    private void restoreStrings(AppEvent event) {
        Map<String, ?> cachedStrings = getStringEditor(event.getContext()).getAll();
        if (cachedStrings == null || cachedStrings.isEmpty()) return;
        Map<String, String> current = getStore().getCachedValues().getStrings();

        for (Map.Entry<String, ?> entry : cachedStrings.entrySet()) {
            current.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Removes the key from both the persisted editor and the in-memory map. The map ignores a key
     * it does not hold.
     */
    private void removeKey(String key, ConfigEditor editor, Map<?, ?> data) {
        editor.remove(key);
        data.remove(key);
    }

    @Override
    public void onListPut(String key, List<String> value) {
        // Uses the Application context from AppHolder, because this callback has no context of its
        // own.
        ConfigEditor listEditor = getListEditor(AppHolder.getInstance().getApplication());
        Map<String, List<String>> list = getStore().getCachedValues().getLists();
        list.put(key, value);
        // Stored as JSON text, which is the form restoreLists parses back.
        listEditor.putString(key, JsonUtil.toJson(value));

        // A key lives either in the list store or in the string store, never both.
        removeKey(key, getStringEditor(AppHolder.getInstance().getApplication()), getStore().getCachedValues().getStrings());
    }

    /**
     * The caller does not say which kind the key was, so it is cleared from all four places:
     * string and list, in memory and on disk.
     */
    @Override
    public void onKeyRemoved(String key) {
        removeKey(key, getStringEditor(AppHolder.getInstance().getApplication()), getStore().getCachedValues().getStrings());
        removeKey(key, getListEditor(AppHolder.getInstance().getApplication()), getStore().getCachedValues().getLists());
    }

    @Override
    public void restoreAll(AppEvent event) {
        // Strings are restored first, then lists, and each set is merged into memory on its own.
        restoreStrings(event);
        restoreLists(event);
    }

    @Override
    public void onStringPut(String key, String value) {
        ConfigEditor stringEditor = getStringEditor(AppHolder.getInstance().getApplication());
        Map<String, String> map = getStore().getCachedValues().getStrings();
        map.put(key, value);

        stringEditor.putString(key, value);

        // Mirrors onListPut: after the string is saved, the key is removed from the list store.
        removeKey(key, getListEditor(AppHolder.getInstance().getApplication()), getStore().getCachedValues().getLists());
    }
}
