/*
 * Example run: feeds key-level puts to the cached listener and a whole result to the remote
 * listener, both writing into one AttributionStore. It then builds an empty store and restores it
 * through fresh listeners, so whatever it shows came back through persistence rather than memory.
 * It prints instead of asserting; the listener tests check the same paths.
 */
package app.attribution;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;

import config.AppHolder;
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

/**
 * Hands the listeners a few events as the attribution SDK does, then restores them into a new store
 * as at the next start, and prints what came back. Run: mvn -B test -Dtest=AttributionExample
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionExample {

    @Test
    public void storeAndRestore() {
        Application application = RuntimeEnvironment.getApplication();
        // Registered first, as every attribution test here does before creating listeners.
        AppHolder.getInstance().setApplication(application);
        AttributionStore store = new AttributionStore();
        // Both listeners share one store: the cached one fills its cached values, and the remote
        // one fills its remote values.
        AttributionCallback cached = new CachedAttributionListener(store);
        AttributionCallback remote = new RemoteAttributionListener(store);

        cached.onStringPut("install_referrer", "utm_source=example");
        cached.onListPut("viewed_levels", Arrays.asList("1", "2", "3"));
        // PolicyMode.ALL is accepted, so both payload lists land in the remote values; a result
        // with a null mode would be ignored.
        remote.onAttributionResult(new AttributionResult(new AttributionData(
                Collections.singletonList(new StringPayload("media_source", "organic")),
                Collections.singletonList(new ListPayload("segments", Arrays.asList("new_user", "puzzle"))))),
                PolicyMode.ALL);

        // A new, empty store plays the part of the next start; everything printed below came back
        // from what the listeners persisted.
        AttributionStore restored = new AttributionStore();
        AppEvent start = new AppEvent(application);
        // Each listener restores only its own side, so both are needed to refill the cached and
        // the remote values.
        new CachedAttributionListener(restored).restoreAll(start);
        new RemoteAttributionListener(restored).restoreAll(start);
        System.out.println("cached strings: " + restored.getCachedValues().getStrings());
        System.out.println("cached lists: " + restored.getCachedValues().getLists());
        System.out.println("remote strings: " + restored.getRemoteValues().getStrings());
        System.out.println("remote lists: " + restored.getRemoteValues().getLists());
    }
}
