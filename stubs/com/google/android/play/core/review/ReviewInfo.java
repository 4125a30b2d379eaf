// Stand-in for Play's in-app review ReviewInfo (served only by Google's repository): the token
// that requestReviewFlow hands to launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
