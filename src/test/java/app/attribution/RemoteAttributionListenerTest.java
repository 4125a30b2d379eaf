/*
 * Feeds AttributionResults with different PolicyModes to RemoteAttributionListener. It checks that
 * accepted results replace the remote strings and keep earlier lists, that strings are persisted
 * in an encoded form, and that restore decodes them. A result whose mode is null is ignored. The
 * Values object taken from the store before the calls is read after them, so the listener's
 * changes show through that same object.
 */
package app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import config.AppHolder;
import config.SdkConfig;
import core.AppEvent;
import core.AttributionStore;
import model.AttributionPolicy.PolicyMode;
import model.AttributionResult;
import model.AttributionResult.AttributionData;
import model.AttributionResult.AttributionData.ListPayload;
import model.AttributionResult.AttributionData.StringPayload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteAttributionListenerTest {

    /**
     * Builds a result from the two payload lists.
     */
    private static AttributionResult result(List<StringPayload> strings, List<ListPayload> lists) {
        return new AttributionResult(new AttributionData(strings, lists));
    }

    @Test
    public void acceptedResultsReplaceTheRemoteValuesPersistedEncodedAndRestoreDecodesThem() {
        Application application = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().setApplication(application);
        AttributionStore store = new AttributionStore();
        RemoteAttributionListener listener = new RemoteAttributionListener(store);
        AttributionStore.Values remote = store.getRemoteValues();

        // "both" arrives as a string and as a list; the list wins and the string is dropped, as
        // the next two assertions show.
        listener.onAttributionResult(result(
                Arrays.asList(new StringPayload("media_source", "ads café"), new StringPayload("both", "s")),
                Arrays.asList(new ListPayload("segments", Arrays.asList("new", "a,\"b\"")),
                        new ListPayload("both", Collections.singletonList("l")))), PolicyMode.ALL);
        assertEquals(Map.of("media_source", "ads café"), remote.getStrings());
        assertEquals(Map.of("segments", Arrays.asList("new", "a,\"b\""), "both", Collections.singletonList("l")), remote.getLists());

        // Only media_source is persisted among the strings, and its stored text lacks the raw
        // "café", so values are written encoded and decoded on restore.
        Map<String, ?> persisted = SdkConfig.getInstance().getRemoteStringEditor(application).getAll();
        assertEquals(Collections.singleton("media_source"), persisted.keySet());
        assertFalse(String.valueOf(persisted.get("media_source")).contains("café"));

        // Another accepted result replaces the strings; its empty list payloads leave the lists.
        listener.onAttributionResult(result(Collections.singletonList(new StringPayload("campaign", "winter")),
                Collections.emptyList()), PolicyMode.EXCLUDE_AF_PUSH_API);
        assertEquals(Map.of("campaign", "winter"), remote.getStrings());
        assertEquals(2, remote.getLists().size());

        // With a null mode the result is ignored, so "dropped" never replaces "winter".
        listener.onAttributionResult(result(Collections.singletonList(new StringPayload("campaign", "dropped")),
                Collections.emptyList()), null);
        assertEquals("winter", remote.getStrings().get("campaign"));

        AttributionStore restored = new AttributionStore();
        new RemoteAttributionListener(restored).restoreAll(new AppEvent(application));
        // The restored store matches memory, including the accented value, the quoted list element
        // and the lists kept from the first result, so the encoding round-trips.
        assertEquals(remote.getStrings(), restored.getRemoteValues().getStrings());
        assertEquals(remote.getLists(), restored.getRemoteValues().getLists());
    }
}
