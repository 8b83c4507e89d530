/*
 * Shows a list of computer applications after a short vibration. The chosen position goes to
 * PcAppSelectionListener, which queues the command stored at that position, and Cancel goes to
 * PcAppDismissListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class PcAppListClickListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Slide activity;

    PcAppListClickListener(Slide activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        activity.resources = activity.getApplicationContext().getResources();
        // Labels and commands are two arrays read by the same position, so they must keep the same
        // length and order; a shorter command array would make the lookup throw.
        activity.labels = activity.resources.getStringArray(R.array.aplicativos_pc);
        activity.options = activity.resources.getStringArray(R.array.comando_aplicativos_pc);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(activity.labels, new PcAppSelectionListener(this))
                .setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.Cancel), new PcAppDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
