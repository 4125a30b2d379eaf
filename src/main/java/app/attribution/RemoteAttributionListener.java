/*
 * Mirrors attribution values delivered by the server into the store's remote maps and into two
 * persistent config editors, one for strings and one for lists. Once a result passes the base
 * class's mode filter, onAttributionReceived replaces each non-empty payload set as a whole: it
 * clears the editor and the in-memory map, then refills them. Memory receives the plain values and
 * the editor receives the encoded form. restoreAll reverses this by decoding the persisted entries
 * back into memory.
 */
package app.attribution;

import android.app.Application;
import android.content.Context;

import core.AppEvent;
import core.AttributionStore;

import model.AttributionResult;
import model.AttributionResult.AttributionData;

import java.util.List;
import java.util.Map;

import config.AppHolder;
import config.SdkConfig;
import config.SdkConfig.ConfigEditor;

import util.JsonUtil;

public class RemoteAttributionListener extends BaseAttributionListener {

    public RemoteAttributionListener(AttributionStore store) {
        super(store);
    }

    private ConfigEditor getListEditor(Context context) {
        return SdkConfig.getInstance().getRemoteListEditor(context);
    }

    private ConfigEditor getStringEditor(Context context) {
        return SdkConfig.getInstance().getRemoteStringEditor(context);
    }

    private void restoreLists(AppEvent event) {
        Map<String, ?> cachedLists = getListEditor(event.getContext()).getAll();
        if (cachedLists == null || cachedLists.isEmpty()) return;
        Map<String, List<String>> current = getStore().getRemoteValues().getLists();

        for (Map.Entry<String, ?> entry : cachedLists.entrySet()) {
            // Entries were written with getEncodedValue, so each one goes through
            // ListPayload.decode before JSON parsing. The entries merge over memory without
            // clearing it.
            current.put(entry.getKey(), JsonUtil.parseList(AttributionData.ListPayload.decode(String.valueOf(entry.getValue()))));
        }
    }

    private void restoreStrings(AppEvent event) {
        Map<String, ?> cachedStrings = getStringEditor(event.getContext()).getAll();
        if (cachedStrings == null || cachedStrings.isEmpty()) return;
        Map<String, String> current = getStore().getRemoteValues().getStrings();

        for (Map.Entry<String, ?> entry : cachedStrings.entrySet()) {
            current.put(entry.getKey(), AttributionData.StringPayload.decode(String.valueOf(entry.getValue())));
        }
    }

    private void saveLists(AttributionResult result) {
        AttributionData data = result.getData();
        // If the data block is null or the payload list is empty, the previously saved lists stay
        // in place; nothing is cleared.
        if (data == null) return;

        List<AttributionData.ListPayload> payloads = data.getListPayloads();
        if (payloads == null || payloads.isEmpty()) return;

        Application app = AppHolder.getInstance().getApplication();
        SdkConfig.ConfigEditor editor = getListEditor(app);
        Map<String, List<String>> current = getStore().getRemoteValues().getLists();
        // Clearing first means that keys missing from the new result disappear from both disk and
        // memory.
        editor.clear();
        current.clear();

        ConfigEditor stringEditor = getStringEditor(app);
        Map<String, String> stringData = getStore().getRemoteValues().getStrings();

        for (AttributionData.ListPayload p : payloads) {
            String key = p.getKey();

            // Memory holds the plain values, while disk holds the encoded form that restoreLists
            // decodes.
            current.put(key, p.getValues());
            editor.putString(key, p.getEncodedValue());

                // A key stored as a list is dropped from the string store.
                stringEditor.remove(key);
                stringData.remove(key);

        }

    }


    /**
     * Follows the same replace-all rule as saveLists but does not touch the list store, so saving
     * a string key does not remove a list key here.
     */
    private void saveStrings(AttributionResult result) {
        AttributionData data = result.getData();
        if (data == null) return;

        List<AttributionData.StringPayload> payloads = data.getStringPayloads();
        if (payloads == null || payloads.isEmpty()) return;

        SdkConfig.ConfigEditor editor = getStringEditor(AppHolder.getInstance().getApplication());
        Map<String, String> current = getStore().getRemoteValues().getStrings();
        editor.clear();
        current.clear();

        for (AttributionData.StringPayload p : payloads) {
            String key = p.getKey();

            current.put(key, p.getValue());
            editor.putString(key, p.getEncodedValue());

        }
    }

    @Override
    public void restoreAll(AppEvent event) {
        restoreStrings(event);
        restoreLists(event);
    }

    @Override
    public void onAttributionReceived(AttributionResult result) {
        // Strings are saved before lists, so a key that appears in both payloads ends up only as a
        // list. For example, if key k is in both, saveStrings stores it and saveLists then removes
        // it from the string store.
        saveStrings(result);
        saveLists(result);
    }
}
