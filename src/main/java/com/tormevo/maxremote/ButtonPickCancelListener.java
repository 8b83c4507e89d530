/*
 * Closes the joystick button-picking dialog when Cancel is pressed, leaving every button's
 * visibility and stored position as they were.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class ButtonPickCancelListener implements DialogInterface.OnClickListener {
    final LayoutClickListener picker;

    ButtonPickCancelListener(LayoutClickListener picker) {
        this.picker = picker;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss(); /* fecha o dialog */
    }
}
