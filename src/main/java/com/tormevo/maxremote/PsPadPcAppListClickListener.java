/*
 * A click vibrates once, loads matching arrays of PC application labels and commands onto the
 * shared PsPad, and shows a list dialog of the labels with a Cancel button. A chosen row is
 * handled by PcAppListItemClickListener, which reads both arrays through this listener's pad
 * field.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class PsPadPcAppListClickListener implements View.OnClickListener {

    PsPadPcAppListClickListener(PsPad pad2, Vibrator vibrator, long[] patron) {
        pad = pad2;
        this.vibrator = vibrator;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        // The -1 repeat index plays the pattern one time only.
        vibrator.vibrate(patron, -1);

        pad.resources = pad.getApplicationContext().getResources();
        // This overwrites pad.suggestions, which PsPadAppListClickListener also fills, so the
        // array holds whichever list was opened last.
        pad.suggestions = pad.resources.getStringArray(R.array.aplicativos_pc);
        // candidates must match suggestions entry for entry, because the item listener uses one
        // row index for both: row 0 shows suggestions[0] and sends "d" + candidates[0].
        pad.candidates = pad.resources.getStringArray(R.array.comando_aplicativos_pc);

        AlertDialog.Builder builder = new AlertDialog.Builder(pad);
        builder.setTitle(R.string.aplicativos);
        // Both arrays are loaded before the dialog exists, so they are in place by the time a row
        // can be tapped.
        builder.setItems(pad.suggestions, new PcAppListItemClickListener(this))
                .setPositiveButton(
                        pad.getApplicationContext().getResources()
                                .getString(R.string.Cancel),
                        new PcAppListCancelClickListener(this));
        AlertDialog alert = builder.create();
        // show() returns at once; the choice arrives later on the item or Cancel listener.
        alert.show();

    }
    final PsPad pad;
    private final Vibrator vibrator;
    private final long[] patron;

}
