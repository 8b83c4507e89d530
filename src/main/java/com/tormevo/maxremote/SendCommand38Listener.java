package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand38Listener
 */
class SendCommand38Listener implements OnClickListener {



    final MediaClassic classic;


    SendCommand38Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a38 through sendCommand, then b38 through sendMessage.
        classic.connection.sendCommand("a38");
        classic.connection.sendMessage("b38");
    }

}
