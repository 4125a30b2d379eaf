/*
 * Runs puts, cross-type overwrites and a removal through CachedAttributionListener. It then checks
 * the in-memory cached values, the two persisted editors, and what a fresh store gets back from
 * restoreAll. In this sequence, a put of one type moves the key out of the other map, and the
 * editors mirror memory after every call.
 */
package app.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import config.AppHolder;
import config.SdkConfig;
import core.AppEvent;
import core.AttributionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CachedAttributionListenerTest {

    @Test
    public void putsAndRemovalsMirrorIntoMemoryAndTheEditorsAndRestoreBringsThemBack() {
        Application application = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().setApplication(application);
        AttributionStore store = new AttributionStore();
        CachedAttributionListener listener = new CachedAttributionListener(store);

        listener.onStringPut("campaign", "summer");
        listener.onStringPut("channel", "video");
        listener.onListPut("tags", Arrays.asList("a", "b, \"c\""));
        // A list put under "channel" moves that key out of the strings; the string put under
        // "tags" below moves that key out of the lists.
        listener.onListPut("channel", Collections.singletonList("web"));
        listener.onStringPut("tags", "plain");
        listener.onListPut("gone", Collections.singletonList("x"));
        // Removing "gone" clears it from memory and from the list editor, as the restore below
        // confirms.
        listener.onKeyRemoved("gone");

        AttributionStore.Values cached = store.getCachedValues();
        assertEquals(Map.of("campaign", "summer", "tags", "plain"), cached.getStrings());
        assertEquals(Map.of("channel", Collections.singletonList("web")), cached.getLists());
        Map<String, ?> persistedStrings = SdkConfig.getInstance().getCachedStringEditor(application).getAll();
        Map<String, ?> persistedLists = SdkConfig.getInstance().getCachedListEditor(application).getAll();
        assertEquals(Map.of("campaign", "summer", "tags", "plain"), persistedStrings);
        // Lists are persisted as JSON array text, here "[\"web\"]".
        assertEquals(Map.of("channel", "[\"web\"]"), persistedLists);

        // Putting "tags" as a list again moves it back out of the strings, in the editors too,
        // since the restored strings no longer contain it.
        listener.onListPut("tags", Arrays.asList("a", "b, \"c\""));
        AttributionStore restored = new AttributionStore();
        new CachedAttributionListener(restored).restoreAll(new AppEvent(application));
        assertEquals(Map.of("campaign", "summer"), restored.getCachedValues().getStrings());
        // The element holding a comma and quotes comes back whole, so the list encoding is not a
        // plain comma split.
        assertEquals(Arrays.asList("a", "b, \"c\""), restored.getCachedValues().getLists().get("tags"));
        assertEquals(Collections.singletonList("web"), restored.getCachedValues().getLists().get("channel"));
        // Restoring the cached side leaves the remote values empty.
        assertTrue(restored.getRemoteValues().getStrings().isEmpty());
        assertFalse(restored.getCachedValues().getLists().containsKey("gone"));
    }
}
