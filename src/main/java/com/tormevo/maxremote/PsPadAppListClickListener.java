/*
 * A click vibrates once, reloads the pad's resources, puts the R.array.aplicativos labels into
 * pad.suggestions and shows a titled list dialog built from them. Row choices go to
 * PsPadAppListItemClickListener and the Cancel button to AppListCancelClickListener, and both
 * receive this listener as their owner.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

/**
 * Shows a dialog listing the screens named in R.array.aplicativos, and PsPadAppListItemClickListener
 * handles the choice.
 */
class PsPadAppListClickListener implements View.OnClickListener {

    PsPadAppListClickListener(PsPad pad2, Vibrator vibrator, long[] patron) {
        pad = pad2;
        this.vibrator = vibrator;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        // The -1 repeat index plays the pattern one time only.
        vibrator.vibrate(patron, -1);

        pad.resources = pad.getApplicationContext().getResources();
        // This overwrites pad.suggestions, which PsPadPcAppListClickListener also fills with its
        // own PC list, so the array holds whichever list was opened last.
        pad.suggestions = pad.resources.getStringArray(R.array.aplicativos);

        // The builder is bound to the pad activity, which owns the dialog window.
        AlertDialog.Builder builder = new AlertDialog.Builder(pad);
        builder.setTitle(R.string.aplicativos);
        // The entry order here must match the index branches in PsPadAppListItemClickListener.
        builder.setItems(pad.suggestions, new PsPadAppListItemClickListener(this))
                .setPositiveButton(
                        pad.getApplicationContext().getResources()
                                .getString(R.string.Cancel),
                        new AppListCancelClickListener(this));
        AlertDialog alert = builder.create();

        // show() returns at once; the choice arrives later on the item or Cancel listener.
        alert.show();

    }
    final PsPad pad;
    private final Vibrator vibrator;
    private final long[] patron;

}
