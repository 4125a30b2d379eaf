// Stand-in for the Unity activity framework's per-activity hooks: the framework hands each
// DelegateActivity's events to an IActivityDelegate.
package com.beatles.unity.delegate.unity;

import android.content.Intent;
import android.os.Bundle;

public interface IActivityDelegate {
    void willOnCreate(DelegateActivity activity, Bundle savedInstanceState);

    void onCreate(DelegateActivity activity, Bundle savedInstanceState);

    void onStart(DelegateActivity activity);

    void onRestart(DelegateActivity activity);

    void onResume(DelegateActivity activity);

    void onNewIntent(DelegateActivity activity, Intent intent);

    void onRequestPermissionsResult(DelegateActivity activity, int requestCode, String[] permissions, int[] grantResults);

    void onPause(DelegateActivity activity);

    void onStop(DelegateActivity activity);

    void onDestroy(DelegateActivity activity);

    void willOnDestroy(DelegateActivity activity);

    void onActivityResult(DelegateActivity activity, int requestCode, int resultCode, Intent data);
}
