package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand87Listener
 */
class SendCommand87Listener implements OnClickListener {


    final MediaClassic classic;

    SendCommand87Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a87 through sendCommand, then b87 through sendMessage.
        classic.connection.sendCommand("a87");
        classic.connection.sendMessage("b87");

    }


}
