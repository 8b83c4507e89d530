/*
 * Opens a list dialog of the on-device screens after a short vibration. Picking an entry hands its
 * position to AppSelectionListener, which starts the matching screen, and the Cancel button hands
 * off to AppListDismissListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class AppListClickListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Slide activity;

    AppListClickListener(Slide activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        activity.resources = activity.getApplicationContext().getResources();
        // The labels are written to the activity's shared fields, and AppSelectionListener maps
        // positions through a fixed if-chain, so this array's order must match that chain.
        activity.labels = activity.resources.getStringArray(R.array.aplicativos);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(activity.labels, new AppSelectionListener(this))
                .setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.Cancel), new AppListDismissListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
