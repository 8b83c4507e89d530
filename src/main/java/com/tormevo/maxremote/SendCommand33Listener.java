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

        // Two calls in this order: a33 through slot 1, then b33 through slot 5.
        classic.conexao.setPendingMsg1("a33");
        classic.conexao.setPendingMsg5("b33");
    }


}
