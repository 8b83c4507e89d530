package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand46Listener
 */
class SendCommand46Listener implements OnClickListener {



    final MediaClassic classic;

    SendCommand46Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a46 through sendCommand, then b46 through sendMessage.
        classic.connection.sendCommand("a46");
        classic.connection.sendMessage("b46");
    }


}
