/*
 * Vibrates once on a tap and then asks the MediaVLC activity to start voice recognition. All
 * further handling lives in startVoiceRecognition.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VlcRefreshListener implements View.OnClickListener{
    MediaVLC c;
    private long atime[];
    private Vibrator userVibrator;

    VlcRefreshListener(MediaVLC c,
                              Vibrator uservibrator,
                              long pattern[]) {
        this.c = c;
        this.userVibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {
        this.userVibrator.vibrate(atime,-1);
        c.startVoiceRecognition();
    }
}
