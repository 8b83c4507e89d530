/*
 * Vibrates once and toggles the on-screen keyboard on each tap, so repeated taps alternate between
 * showing and hiding it.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class VlcSoftKeyboardListener implements View.OnClickListener{
    MediaVLC c;
    private Vibrator userVibrator;
    private long atime[];

    VlcSoftKeyboardListener(MediaVLC c,
                                   Vibrator uservibrator,
                                   long pattern[]){
        this.c = c;
        this.userVibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {
        this.userVibrator.vibrate(atime,-1);
        // The manager is fetched again and stored on the activity at every tap. With SHOW_FORCED,
        // a keyboard shown this way stays up until it is hidden explicitly.
        c.inputMethod = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        //toggle soft input
        c.inputMethod.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }
}
