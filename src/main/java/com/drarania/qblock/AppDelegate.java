/*
 * Hooks application creation to register the lifecycle handler that counts started activities. Its
 * process-name helpers compare the current process with the package name.
 */
package com.drarania.qblock;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.beatles.unity.delegate.IAppDelegate;

/**
 * Application-level hooks from the delegate framework. onCreate registers the activity counter;
 * every other callback leaves the default behaviour unchanged.
 */
public class AppDelegate implements IAppDelegate {
    private final String _tag = "[Memory]" ;
    private final String _lowMemoryTag = "LowMemory";
    private final String _trimMemoryTag = "TrimMemory";

    @Override
    public void onAttachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackHandler());
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {

    }

    @Override
    public void onTerminate(Application application) {

    }

    @Override
    public void onLowMemory(Application application) {

    }

    @Override
    public void onTrimMemory(Application application, int level) {

    }

    /**
     * Finds this process's name by matching its pid among the running app processes. It falls back
     * to the package name when that list is null and returns an empty string when no entry
     * matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() == null) {
            return context.getPackageName();
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    private boolean isMainProcess(Context context) {
        // True only in the process whose name equals the package name, which is the name Android
        // gives the app's main process by default.
        return context.getPackageName().equals(getCurrentProcessName(context));
    }
}
