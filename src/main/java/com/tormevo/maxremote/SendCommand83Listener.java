/*
 * Vibrates once, then queues a83 on slot 1 and b83 on slot 5 of the MediaVLC connection each time
 * the bound view is clicked.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand83Listener
 */
class SendCommand83Listener implements OnClickListener {


    final MediaVLC vlc;


    private final long[] pattern;
    private final Vibrator vibrator;

    SendCommand83Listener(MediaVLC vlc, Vibrator vibrator, long[] pattern) {
        this.vlc = vlc;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }


    @Override
    public void onClick(View v) {

        // Repeat index -1 plays the pattern a single time before the messages are queued.
        vibrator.vibrate(pattern, -1);

        // Two calls in this order: a83 through slot 1, then b83 through slot 5.
        vlc.conexao.setPendingMsg1("a83");
        vlc.conexao.setPendingMsg5("b83");

    }

}
