package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 *SendCommand39Listener
 */
class SendCommand39Listener implements OnClickListener {

    final MediaClassic classic;


    SendCommand39Listener(MediaClassic classic) {
        this.classic = classic;
    }


    @Override
    public void onClick(View v) {

        // Two calls in this order: a39 through slot 1, then b39 through slot 5.
        classic.conexao.setPendingMsg1("a39");
        classic.conexao.setPendingMsg5("b39");
    }


}
