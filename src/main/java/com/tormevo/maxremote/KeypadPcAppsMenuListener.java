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

        keypad.resources = keypad.getApplicationContext().getResources();
        keypad.labels = keypad.resources.getStringArray(R.array.aplicativos_pc);
        // labels and options are parallel arrays. Entry n of options is the command for entry n of
        // labels, so both arrays need the same length and order.
        keypad.options = keypad.resources.getStringArray(R.array.comando_aplicativos_pc);

        AlertDialog.Builder builder = new AlertDialog.Builder(keypad);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(keypad.labels, new PcAppsItemListener(this))
                .setPositiveButton(keypad.getApplicationContext().getResources().getString(R.string.Cancel), new PcAppsCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
