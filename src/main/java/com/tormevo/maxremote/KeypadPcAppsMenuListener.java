package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class KeypadPcAppsMenuListener implements android.view.View.OnClickListener {
    final Teclado keypad;
    private final Vibrator vibrator;
    private final long[] pattern;

    KeypadPcAppsMenuListener(Teclado keypad, Vibrator vibrator, long[] pattern) {
        this.keypad = keypad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Shows the list of applications that can be launched on the computer.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);

        keypad.res = keypad.getApplicationContext().getResources();
        keypad.entries = keypad.res.getStringArray(R.array.aplicativos_pc);
        // entries and entryValues are parallel arrays. Entry n of entryValues is the command for
        // entry n of entries, so both arrays need the same length and order.
        keypad.entryValues = keypad.res.getStringArray(R.array.comando_aplicativos_pc);

        AlertDialog.Builder builder = new AlertDialog.Builder(keypad);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(keypad.entries, new PcAppsItemListener(this))
                .setPositiveButton(keypad.getApplicationContext().getResources().getString(R.string.Cancel), new PcAppsCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
