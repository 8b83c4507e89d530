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

        // Two calls in this order: a46 through slot 1, then b46 through slot 5.
        classic.conexao.setPendingMsg1("a46");
        classic.conexao.setPendingMsg5("b46");
    }


}
