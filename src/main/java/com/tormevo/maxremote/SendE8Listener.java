package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

/**
 *SendE8Listener
 */
class SendE8Listener implements OnClickListener {



    final Media media;

    private final long[] pattern;
    private final Vibrator vibrator;

    SendE8Listener(Media media, Vibrator vibrator, long[] pattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }


    @Override
    public void onClick(View v) {

        // This vibrates once (repeat index -1) before sending, so the feedback comes even if the
        // send throws.
        vibrator.vibrate(pattern, -1);
        // A single call through slot 1. Unlike the SendCommand listeners, no slot 5 message
        // follows.
        media.conexao.setPendingMsg1("e8");
    }


}
