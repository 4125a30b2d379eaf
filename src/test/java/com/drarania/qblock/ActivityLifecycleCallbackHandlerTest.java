/*
 * Checks that AppDelegate.onCreate registers ActivityLifecycleCallbackHandler with the
 * application, and that GetRunningActivityCountWhenResume reports the number of started activities
 * as counted at the last resume.
 */
package com.drarania.qblock;

import static org.junit.Assert.assertEquals;

import com.beatles.unity.delegate.unity.DelegateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleCallbackHandlerTest {

    @Test
    public void appDelegateRegistersTheCounterThatScriptsRead() {
        new AppDelegate().onCreate(RuntimeEnvironment.getApplication());

        // The first activity is only started, and the second is started and resumed; both count,
        // which gives 2.
        ActivityController<DelegateActivity> first = Robolectric.buildActivity(DelegateActivity.class).create().start();
        ActivityController<DelegateActivity> second = Robolectric.buildActivity(DelegateActivity.class).create().start().resume();
        assertEquals(2, ActivityLifecycleCallbackHandler.GetRunningActivityCountWhenResume());

        // A stop changes the count that scripts read only at the next resume.
        first.stop();
        assertEquals(2, ActivityLifecycleCallbackHandler.GetRunningActivityCountWhenResume());
        // Pausing and resuming the second activity recounts: only it is still started, so the
        // count becomes 1.
        second.pause().resume();
        assertEquals(1, ActivityLifecycleCallbackHandler.GetRunningActivityCountWhenResume());
    }
}
