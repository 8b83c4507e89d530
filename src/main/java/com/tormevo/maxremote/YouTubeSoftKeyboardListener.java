/*
 * Vibrates once and toggles the on-screen keyboard on each tap, so repeated taps alternate between
 * showing and hiding it.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class YouTubeSoftKeyboardListener implements View.OnClickListener{
    MediaYouTube c;
    private Vibrator userVibrator;
    private long atime[];

    YouTubeSoftKeyboardListener(MediaYouTube c,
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
        c.inputMethodManager = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        //toggle soft input
        c.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }
}
