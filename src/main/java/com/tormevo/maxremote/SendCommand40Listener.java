package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 *SendCommand40Listener
 */
class SendCommand40Listener implements OnClickListener {



    final MediaClassic classic;


    SendCommand40Listener(MediaClassic classic) {
        this.classic = classic;
    }


    @Override
    public void onClick(View v) {

        // Two calls in this order: a40 through sendCommand, then b40 through sendMessage.
        classic.connection.sendCommand("a40");
        classic.connection.sendMessage("b40");
    }


}
