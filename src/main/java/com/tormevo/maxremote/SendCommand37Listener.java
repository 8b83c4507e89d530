package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 *SendCommand37Listener
 */
class SendCommand37Listener implements OnClickListener {



    final MediaClassic classic;

    SendCommand37Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a37 through sendCommand, then b37 through sendMessage.
        classic.connection.sendCommand("a37");
        classic.connection.sendMessage("b37");
    }


}
