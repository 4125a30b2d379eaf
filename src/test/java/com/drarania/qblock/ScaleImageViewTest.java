/*
 * Measures the splash logo ScaleImageView under different measure specs on a fixed 320x480 dp mdpi
 * screen, where one dp is one pixel. Unconstrained, its width is a fraction of the narrow side and
 * its height keeps the logo's proportions. AT_MOST limits shrink both sides in proportion, while
 * an EXACTLY spec leaves the result unchanged.
 */
package com.drarania.qblock;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class ScaleImageViewTest {

    /**
     * The logo is the first child of the inflated splash layout.
     */
    private static ScaleImageView inflateSplashLogo() {
        ViewGroup splash = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.splash_image, null);
        return (ScaleImageView) splash.getChildAt(0);
    }

    @Test
    public void widthIsTheLayoutsPhoneFractionOfTheNarrowSideAndHeightFollowsTheLogo() {
        ScaleImageView view = inflateSplashLogo();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // 0.6 of the 320 px narrow side; the 240x120 logo keeps its 2:1 ratio.
        assertEquals(192, view.getMeasuredWidth());
        assertEquals(96, view.getMeasuredHeight());
    }

    @Test
    public void atMostLimitsShrinkBothSidesAndOtherModesDoNot() {
        ScaleImageView view = inflateSplashLogo();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), unspecified);
        // An AT_MOST width of 100 caps the 192, and the height halves with it to 50.
        assertEquals(100, view.getMeasuredWidth());
        assertEquals(50, view.getMeasuredHeight());

        view.measure(unspecified, MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST));
        // An AT_MOST height of 40 caps the 96, and the width follows at twice that, 80.
        assertEquals(80, view.getMeasuredWidth());
        assertEquals(40, view.getMeasuredHeight());

        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), unspecified);
        // The EXACTLY spec is not applied; the width stays at the unconstrained 192.
        assertEquals(192, view.getMeasuredWidth());
    }
}
