// Stand-in for the ad SDK's advertising-id lookup. No advertising-id service is here, so the id is
// the empty one the SDK reports when none can be read.
package com.meevii.adsdk.common;

import android.content.Context;

public class AdGaid {
    private static final AdGaid INSTANCE = new AdGaid();

    public static AdGaid getInstance() {
        return INSTANCE;
    }

    public String getGaid(Context context) {
        return "";
    }
}
