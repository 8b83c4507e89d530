/*
 * On a tap, vibrates once and passes "a80" to setPendingMsg1 and then "b80" to setPendingMsg5 on
 * the activity's connection.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VlcPairCommandFourthListener implements View.OnClickListener {
    MediaVLC c;
    private long atime[];
    private Vibrator userVibrator;

    VlcPairCommandFourthListener(MediaVLC c,
                                  Vibrator uservibrator,
                                  long pattern[]) {
        this.c = c;
        this.userVibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {
        this.userVibrator.vibrate(atime,-1);
        // Both codes carry the same number, 80, and differ only in their a/b prefix.
        c.conexao.setPendingMsg1("a80");
        c.conexao.setPendingMsg5("b80");
    }
}
