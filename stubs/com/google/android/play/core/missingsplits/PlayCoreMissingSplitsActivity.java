// Stand-in for Play Core (com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity): the
// screen shown when required APK splits are missing; it asks to reinstall from the store and closes.
package com.google.android.play.core.missingsplits;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class PlayCoreMissingSplitsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("Installation failed")
                .setMessage("The app is missing required components and must be reinstalled from the Google Play Store.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }
}
