/*
 * Cancels the number-entry dialog opened by SlideTextDialogListener, so the typed value is dropped
 * and nothing is queued.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class SlideTextCancelListener implements DialogInterface.OnClickListener {
    final SlideTextDialogListener parent;

    SlideTextCancelListener(SlideTextDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
