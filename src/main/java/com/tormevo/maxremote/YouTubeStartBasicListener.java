/*
 * On a tap, vibrates once and opens the EntradaBasica screen on top of MediaYouTube.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class YouTubeStartBasicListener implements View.OnClickListener {
    MediaYouTube c;
    private long atime[];
    private Vibrator userVibrator;

    YouTubeStartBasicListener(MediaYouTube c,
                                  Vibrator uservibrator,
                                  long pattern[]) {
        this.c = c;
        this.userVibrator = uservibrator;
        this.atime = pattern;
    }

    @Override
    public void onClick(View v) {
        this.userVibrator.vibrate(atime,-1);
        // Unlike the app list dialog, this does not finish the current activity, so Back returns
        // to MediaYouTube.
        c.startActivity(new Intent(c
                .getBaseContext(), EntradaBasica.class));
    }
}
