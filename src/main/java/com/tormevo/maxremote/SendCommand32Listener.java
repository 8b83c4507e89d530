package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand32Listener
 */
class SendCommand32Listener implements OnClickListener {



    final MediaClassic classic;


    SendCommand32Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a32 through sendCommand, then b32 through sendMessage.
        classic.connection.sendCommand("a32");
        classic.connection.sendMessage("b32");
    }


}
