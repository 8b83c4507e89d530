/*
 * Buzzes and then shows the CorelPad apps menu. It fills the pad's unusedCharsA with the labels
 * from R.array.aplicativos. CorelPadAppsMenuItemListener opens the screen for the tapped entry,
 * and CorelPadAppsMenuCancelListener closes the dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class CorelPadAppsMenuListener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadAppsMenuListener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);

        pad.resources = pad.getApplicationContext().getResources();
        // The dialog takes its labels from unusedCharsA, and the PC apps menu also writes this
        // field, so each opening loads it again.
        pad.unusedCharsA = pad.resources.getStringArray(R.array.aplicativos);

        AlertDialog.Builder builder = new AlertDialog.Builder(pad);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(pad.unusedCharsA, new CorelPadAppsMenuItemListener(this))
                .setPositiveButton(pad.getApplicationContext().getResources().getString(R.string.Cancel), new CorelPadAppsMenuCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
