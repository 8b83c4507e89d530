/*
 * Buzzes and shows the CorelPad PC apps menu. It loads two parallel arrays into the pad:
 * unusedCharsA holds the labels that are shown, and unusedCharsB holds the commands.
 * CorelPadPcAppsItemListener sends unusedCharsB at the tapped index.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class CorelPadPcAppsMenuListener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPcAppsMenuListener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);

        pad.resources = pad.getApplicationContext().getResources();
        pad.unusedCharsA = pad.resources.getStringArray(R.array.aplicativos_pc);
        // The label at index n and the command at index n must describe the same entry, so both
        // arrays need the same length and order.
        pad.unusedCharsB = pad.resources.getStringArray(R.array.comando_aplicativos_pc);

        AlertDialog.Builder builder = new AlertDialog.Builder(pad);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(pad.unusedCharsA, new CorelPadPcAppsItemListener(this))
                .setPositiveButton(pad.getApplicationContext().getResources().getString(R.string.Cancel), new CorelPadPcAppsCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
