/*
 * Receives the delegate activity's lifecycle callbacks but acts only in onCreate. There it hands
 * the activity and its saved state to the shared UnitySplashSDK instance, which lays the splash
 * view over the Unity player; every other callback is empty.
 */
package com.drarania.qblock;

import android.content.Intent;
import android.os.Bundle;

import com.beatles.unity.delegate.unity.DelegateActivity;
import com.beatles.unity.delegate.unity.IActivityDelegate;

public class ActivityDelegate implements IActivityDelegate {
    @Override
    public void willOnCreate(DelegateActivity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(DelegateActivity activity, Bundle savedInstanceState) {
        // UnitySplashSDK.onCreate casts the activity back to DelegateActivity and reads its
        // player; if that player is still null, no splash is shown.
        UnitySplashSDK.getInstance().onCreate(activity, savedInstanceState);
    }

    @Override
    public void onStart(DelegateActivity activity) {

    }

    @Override
    public void onRestart(DelegateActivity activity) {

    }

    @Override
    public void onResume(DelegateActivity activity) {

    }

    @Override
    public void onNewIntent(DelegateActivity activity, Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(DelegateActivity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onPause(DelegateActivity activity) {

    }

    @Override
    public void onStop(DelegateActivity activity) {

    }

    @Override
    public void onDestroy(DelegateActivity activity) {

    }

    @Override
    public void willOnDestroy(DelegateActivity activity) {

    }

    @Override
    public void onActivityResult(DelegateActivity activity, int requestCode, int resultCode, Intent data) {

    }
}
