/*
 * Vibrates, then shows a list dialog of PC applications labelled from R.array.aplicativos_pc. Both
 * that array and R.array.comando_aplicativos_pc are put on numpad (results and choiceSequence)
 * before the dialog is built. Item picks go to a NumpadPcAppsItemListener, and a cancel button
 * closes the list through AppsDialogCancelListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

/**
 * Listener do botão Aplicativos
 */
class NumpadAppsButtonListener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] pattern;

    NumpadAppsButtonListener(Numpad numpad, Vibrator vibrator, long[] pattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {

        // Repeat index -1 plays the pattern once.
        vibrator.vibrate(pattern, -1);

        numpad.res = numpad.getApplicationContext().getResources();

        numpad.results = numpad.res.getStringArray(R.array.aplicativos_pc);
        numpad.choiceSequence = numpad.res.getStringArray(R.array.comando_aplicativos_pc);

        AlertDialog.Builder builder = new AlertDialog.Builder(numpad);
        builder.setTitle(R.string.aplicativos);
        builder
                .setItems(numpad.results, new NumpadPcAppsItemListener(this))
                .setPositiveButton(numpad.getApplicationContext().getResources().getString(R.string.Cancel), new AppsDialogCancelListener(this));

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
