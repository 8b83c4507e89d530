/*
 * On a tap, vibrates once and passes "a70" to setPendingMsg1 and then "b70" to setPendingMsg5 on
 * the activity's connection.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VlcPairCommandAltListener implements View.OnClickListener{
    MediaVLC c;
    private Vibrator userVibrator;
    private long atime[];

    VlcPairCommandAltListener(MediaVLC c, Vibrator uservibrator, long vibrationPattern[]) {
        this.c = c;
        this.userVibrator = uservibrator;
        this.atime = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        this.userVibrator.vibrate(atime,-1);
        // The same a/b pair is sent by YouTubePairCommandAltListener.
        c.conexao.setPendingMsg1("a70");
        c.conexao.setPendingMsg5("b70");
    }
}
