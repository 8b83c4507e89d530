/*
 * Vibrates once and opens a dialog with a single number field. Ok passes the field to
 * SlideTextConfirmListener, which queues its value, and Cancel goes to SlideTextCancelListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

class SlideTextDialogListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Slide activity;

    SlideTextDialogListener(Slide activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        // A new EditText is made on every tap, so each dialog starts empty and the confirm
        // listener reads only its own field.
        final EditText input = new EditText(this.activity);
        input.setHint(R.string.slidehint);
        // The number input type makes the soft keyboard offer digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setTitle(R.string.slidetitulo);
        alert.setView(input);
        alert.setPositiveButton("Ok", new SlideTextConfirmListener(this, input));
        alert.setNegativeButton(R.string.Cancel, new SlideTextCancelListener(this));
        alert.show();
    }
}
