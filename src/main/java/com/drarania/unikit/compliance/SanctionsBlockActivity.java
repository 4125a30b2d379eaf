/*
 * Shows a dialog that cannot be dismissed, carrying a sanctions message; its single button
 * finishes every activity in the task affinity, then kills the process.
 */
package com.drarania.unikit.compliance;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import resources.Strings;

public class SanctionsBlockActivity extends AppCompatActivity {

    private void exitApp(DialogInterface dialog, int which) {
        finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back presses and outside taps leave the button as the only way out.
        new AlertDialog.Builder(this)
                .setMessage(Strings.sanctions_block_message)
                .setPositiveButton(Strings.sanctions_block_button, (dialog, which) -> exitApp(dialog, which))
                .setCancelable(false)
                .show();
    }

}
