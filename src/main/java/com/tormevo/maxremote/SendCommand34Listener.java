package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand34Listener
 */
class SendCommand34Listener implements OnClickListener {



    final MediaClassic classic;


    SendCommand34Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a34 through sendCommand, then b34 through sendMessage.
        classic.connection.sendCommand("a34");
        classic.connection.sendMessage("b34");
    }


}
