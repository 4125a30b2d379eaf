// Stand-in for the Unity activity framework's application hooks: the framework hands its
// Application's events to an IAppDelegate.
package com.beatles.unity.delegate;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IAppDelegate {
    void onAttachBaseContext(Context base);

    void onCreate(Application application);

    void onConfigurationChanged(Application application, Configuration newConfig);

    void onTerminate(Application application);

    void onLowMemory(Application application);

    void onTrimMemory(Application application, int level);
}
