/*
 * On a button tap, vibrates once and shows a dialog of R.array.aplicativos_pc labels.
 * YouTubePcAppSelectListener sends the command for the chosen label, and Cancel only closes the
 * dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class YouTubePcAppListListener implements View.OnClickListener {
    MediaYouTube c;
    private long atime[];
    private Vibrator uservibrator;

    YouTubePcAppListListener(MediaYouTube c,Vibrator uservibrator,long pattern[]){
        this.c = c;
        this.uservibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {

        this.uservibrator.vibrate(atime,-1);
        c.resources = c.getApplicationContext().getResources();
        // The label array is stored on the activity so the select listener can log the chosen
        // label through its parent.
        c.choices = c.resources
                .getStringArray(R.array.aplicativos_pc);
        // choiceValues is read at the same position as choices, so both arrays must keep the same
        // length and order. A shorter choiceValues array makes a tap on a later entry throw.
        c.choiceValues = c.resources.getStringArray(
                R.array.comando_aplicativos_pc);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(c);
        builderSingle.setTitle(R.string.aplicativos);
        builderSingle
                .setItems(c.choices,
                        new YouTubePcAppSelectListener(this));
        builderSingle.setPositiveButton(c.getApplicationContext().getResources().getString(R.string.Cancel),new YouTubePcAppListCancelListener(this));
        builderSingle.create().show();
    }
}
