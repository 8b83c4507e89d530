/*
 * On a button tap, vibrates once and shows a dialog listing R.array.aplicativos.
 * VlcAppLaunchListener opens the chosen screen and VlcAppListCancelListener closes the dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class VlcAppListListener implements View.OnClickListener {
    MediaVLC c;
    private long atime[];
    private Vibrator uservibrator;

    VlcAppListListener(MediaVLC c,Vibrator uservibrator,long pattern[]){
        this.c = c;
        this.uservibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {

        // A repeat index of -1 plays the vibration pattern once instead of looping it.
        this.uservibrator.vibrate(atime,-1);
        c.resources = c.getApplicationContext().getResources();
        // The list is reloaded into the activity's entries field on every tap.
        c.entries = c.resources.getStringArray(
                R.array.aplicativos);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(c);
        builderSingle.setTitle(R.string.aplicativos);
        builderSingle
                .setItems(c.entries,
                        new VlcAppLaunchListener(this))
                .setPositiveButton(c.getApplicationContext().getResources().getString(R.string.Cancel), new VlcAppListCancelListener(this));
        builderSingle.create().show();
    }
}
