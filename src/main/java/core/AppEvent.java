package core;

import android.content.Context;

/**
 * An app lifecycle event handed to the attribution listeners, with the Context it came from.
 */
public class AppEvent {
    private final Context context;

    public AppEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
