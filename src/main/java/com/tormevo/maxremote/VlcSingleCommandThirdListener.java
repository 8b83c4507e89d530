/*
 * On a tap, vibrates once and passes the single code "e30" to setPendingMsg1 on the activity's
 * connection, with no second code.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VlcSingleCommandThirdListener implements View.OnClickListener{
    MediaVLC c;
    private long atime[];
    private Vibrator userVibrator;

    VlcSingleCommandThirdListener(MediaVLC c,
                                    Vibrator uservibrator,
                                    long pattern[]){
        this.c = c;
        this.userVibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern one time.
        this.userVibrator.vibrate(atime,-1);
        c.conexao.setPendingMsg1("e30");
    }
}
