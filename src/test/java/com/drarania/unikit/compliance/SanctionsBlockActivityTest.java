/*
 * Starts SanctionsBlockActivity under Robolectric and checks the dialog it shows: the
 * region-blocking message, a single Exit button with the negative and neutral buttons hidden, and
 * that neither the cancelable flag nor the back key dismisses it.
 */
package com.drarania.unikit.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SanctionsBlockActivityTest {

    @Test
    public void showsTheSanctionsMessageWithOneButtonAndCannotBeCancelled() {
        Robolectric.buildActivity(SanctionsBlockActivity.class).setup();

        // getLatestDialog returns the most recently shown dialog, so this relies on setup() having
        // run the activity's lifecycle far enough for the dialog to be shown.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This app is not available in your country or region.", shadowOf(dialog).getMessage().toString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
