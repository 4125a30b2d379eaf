// Stand-in for Play's in-app review service (served only by Google's repository; the Play Store is
// not here). The review flow always completes; a request fails only after a test's own call to
// setRequestFailing(true).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    private static boolean requestFailing;

    public static void setRequestFailing(boolean failing) {
        requestFailing = failing;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        if (requestFailing) {
            return new Task<>(null, new IllegalStateException("review request failed"));
        }
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
