/*
 * Cancels the dialog shown from MenuJoysticks, closing it without saving anything.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class JoysticksCancelListener implements DialogInterface.OnClickListener  {

    final MenuJoysticks joysticks;

    JoysticksCancelListener(MenuJoysticks joysticks) {
        this.joysticks = joysticks;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
