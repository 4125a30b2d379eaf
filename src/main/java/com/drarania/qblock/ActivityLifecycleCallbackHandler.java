/*
 * Counts how many activities are currently started and copies that count each time an activity
 * resumes, so it can be read through a static getter. The most recently constructed handler
 * becomes the shared instance the getter reads; AppDelegate builds and registers one. Every
 * callback logs the activity's name under the NativeTest tag.
 */
package com.drarania.qblock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLifecycleCallbackHandler implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleCallbackHandler mInstance;
    private int mStartedActivityCount = 0;
    private int mStartedActivityCountWhenResume = 0;

    public ActivityLifecycleCallbackHandler(){
        mInstance = this;
    }
    public static int GetRunningActivityCountWhenResume(){
        Log.i("NativeTest", "onGetResumeValue");
        // A handler created here receives no callbacks from this code, so the call returns 0.
        if (ActivityLifecycleCallbackHandler.mInstance == null) {
            ActivityLifecycleCallbackHandler.mInstance = new ActivityLifecycleCallbackHandler();
        }
        return ActivityLifecycleCallbackHandler.mInstance.mStartedActivityCountWhenResume;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Log.i("NativeTest", "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.i("NativeTest", "onActivityDestroyed: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Log.i("NativeTest", "onActivityPaused: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.i("NativeTest", "onActivityResumed: " + activity.getLocalClassName());
        // The snapshot changes only on resume: with A started and resumed it is 1; when B starts
        // and resumes it becomes 2 and stays 2 after A stops, until the next resume.
        mStartedActivityCountWhenResume = mStartedActivityCount;

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mStartedActivityCount++;
        Log.i("NativeTest", "onActivityStarted: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Log.i("NativeTest", "onActivityStopped: " + activity.getLocalClassName());
        mStartedActivityCount--;
        // Clamps at zero so that a stop without a counted start cannot drive the count negative.
        if (mStartedActivityCount < 0) {
            mStartedActivityCount = 0;
        }
    }
}
