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

        // Two calls in this order: a32 through slot 1, then b32 through slot 5.
        classic.conexao.setPendingMsg1("a32");
        classic.conexao.setPendingMsg5("b32");
    }


}
