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

        // Two calls in this order: a87 through slot 1, then b87 through slot 5.
        classic.conexao.setPendingMsg1("a87");
        classic.conexao.setPendingMsg5("b87");

    }


}
