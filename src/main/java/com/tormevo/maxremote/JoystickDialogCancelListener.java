/*
 * Cancels the dialog on a button click. Unlike dismiss, cancel also runs any cancel listener the
 * dialog has.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class JoystickDialogCancelListener implements DialogInterface.OnClickListener {
    final PersonalizarJoystick joystick;

    JoystickDialogCancelListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
