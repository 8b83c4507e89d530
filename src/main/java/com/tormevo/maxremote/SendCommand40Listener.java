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

        // Two calls in this order: a40 through slot 1, then b40 through slot 5.
        classic.conexao.setPendingMsg1("a40");
        classic.conexao.setPendingMsg5("b40");
    }


}
