/*
 * Checks that ConfigHolder hands a config to its one listener whether the listener or the config
 * is set first, and that a newly set listener replaces the old one.
 */
package app.adconfig.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import remoteconfig.RemoteAdConfig;

public class ConfigHolderTest {

    @Test
    public void configReachesTheListenerWhicheverIsSetFirst() {
        ConfigHolder holder = ConfigHolder.getInstance();
        List<RemoteAdConfig> first = new ArrayList<>();
        List<RemoteAdConfig> second = new ArrayList<>();

        holder.setListener(first::add);
        RemoteAdConfig config = new RemoteAdConfig();
        holder.setConfig(config);
        assertEquals(1, first.size());
        assertSame(config, first.get(0));

        // A listener set after the config gets the held one at once, and replaces the first.
        holder.setListener(second::add);
        assertSame(config, second.get(0));
        RemoteAdConfig update = new RemoteAdConfig();
        holder.setConfig(update);
        assertSame(update, second.get(1));
        // The replaced listener got nothing more: it still holds only the first config.
        assertEquals(1, first.size());
    }
}
