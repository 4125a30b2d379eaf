/*
 * Callback that receives the remote ad config once it is available.
 */
package app.adconfig.holder;

import remoteconfig.RemoteAdConfig;

import androidx.annotation.NonNull;

public interface ConfigListener {
    void onConfigReady(@NonNull RemoteAdConfig config);
}
