/*
 * Reads the typed value, trims it and queues it with prefix "f", so "12 " becomes "f12"; an empty
 * field still queues a bare "f".
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.widget.EditText;

class SlideTextConfirmListener implements DialogInterface.OnClickListener {
    private final EditText input;
    final SlideTextDialogListener parent;

    SlideTextConfirmListener(SlideTextDialogListener parent, EditText input) {
        this.parent = parent;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        String value = input.getText().toString().trim();
        parent.activity.comunica.setPendingMsg1("f" + value);
    }
}
