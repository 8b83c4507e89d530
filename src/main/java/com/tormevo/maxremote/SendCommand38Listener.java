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

        // Two calls in this order: a38 through slot 1, then b38 through slot 5.
        classic.conexao.setPendingMsg1("a38");
        classic.conexao.setPendingMsg5("b38");
    }

}
