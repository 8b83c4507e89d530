package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand33Listener
 */
class SendCommand33Listener implements OnClickListener {


    final MediaClassic classic;

    SendCommand33Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a33 through sendCommand, then b33 through sendMessage.
        classic.connection.sendCommand("a33");
        classic.connection.sendMessage("b33");
    }


}
