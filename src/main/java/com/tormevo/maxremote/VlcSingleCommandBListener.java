package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VlcSingleCommandBListener implements View.OnClickListener{
    MediaVLC c;
    private long atime[];
    private Vibrator userVibrator;

    VlcSingleCommandBListener(MediaVLC c,
                                    Vibrator uservibrator,
                                    long pattern[]){
        this.c = c;
        this.userVibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {
        // Repeat index -1 plays the pattern once instead of looping.
        this.userVibrator.vibrate(atime,-1);
        // This code goes out through slot 5, not slot 1 as in the other single
        // listeners.
        c.conexao.setPendingMsg5("e32");
    }
}
