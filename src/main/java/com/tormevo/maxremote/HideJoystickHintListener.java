/*
 * Cancels the dialog, then stores 1 under the preference key "exibirmensagempersonalizarjoystick".
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class HideJoystickHintListener implements DialogInterface.OnClickListener {
    final PersonalizarJoystick joystick;

    private final SharedPreferences.Editor editor;

    HideJoystickHintListener(PersonalizarJoystick joystick, SharedPreferences.Editor editor) {
        this.joystick = joystick;
        this.editor = editor;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        editor.putInt("exibirmensagempersonalizarjoystick",1);
        // commit() writes synchronously. Without it the value would stay only in the editor.
        editor.commit();

    }
}
