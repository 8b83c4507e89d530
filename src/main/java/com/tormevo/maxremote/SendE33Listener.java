package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendE33Listener
 */
class SendE33Listener implements OnClickListener {



    final MediaVLC vlc;


    // vibration pattern for the button click
    private final long[] pattern;
    private final Vibrator vibrator;

    SendE33Listener(MediaVLC vlc, Vibrator vibrator, long[] pattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {

        // This vibrates once (repeat index -1) before sending, so the feedback comes even if the
        // send throws.
        vibrator.vibrate(pattern, -1);

        // A single call through slot 1, with no slot 5 message after it.
        vlc.conexao.setPendingMsg1("e33");

    }


}
