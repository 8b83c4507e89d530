/*
 * Gives haptic feedback, then opens the EntradaBasica activity from the MediaVLC screen when the
 * bound view is clicked.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * OpenBasicInputVlcListener - open the basic input class
 */
class OpenBasicInputVlcListener implements OnClickListener {

    final MediaVLC vlc;

    /**
     * Timing array supplied by the caller; the repeat index -1 passed in onClick plays it once
     * rather than looping.
     */
    private final long[] pattern;
    private final Vibrator vibrator;


    OpenBasicInputVlcListener(MediaVLC vlc, Vibrator vibrator, long[] pattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }


    @Override
    public void onClick(View v) {

        vibrator.vibrate(pattern, -1);

        Intent x_intent = new Intent(vlc.getBaseContext(), EntradaBasica.class);

        // MediaVLC is not finished, so it stays beneath EntradaBasica.
        vlc.startActivity(x_intent);


    }

}
