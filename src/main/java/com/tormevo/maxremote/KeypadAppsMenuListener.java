/*
 * Buzzes and shows the Teclado apps menu with labels from R.array.aplicativos.
 * AppsMenuItemListener closes Teclado and opens the screen for the tapped position.
 * AppsMenuCancelListener only closes the dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class KeypadAppsMenuListener implements android.view.View.OnClickListener {
    final Teclado keypad;
    private final Vibrator vibrator;
    private final long[] pattern;

    KeypadAppsMenuListener(Teclado keypad, Vibrator vibrator, long[] pattern) {
        this.keypad = keypad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);

        keypad.res = keypad.getApplicationContext().getResources();
        // This loads entries each time because the PC apps menu writes the same field with other
        // labels.
        keypad.entries = keypad.res.getStringArray(R.array.aplicativos);

        AlertDialog.Builder builder = new AlertDialog.Builder(keypad);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(keypad.entries, new AppsMenuItemListener(this))
                .setPositiveButton(keypad.getApplicationContext().getResources().getString(R.string.Cancel), new AppsMenuCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
