package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendCommand34Listener
 */
class SendCommand34Listener implements OnClickListener {



    final MediaClassic classic;


    SendCommand34Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a34 through slot 1, then b34 through slot 5.
        classic.conexao.setPendingMsg1("a34");
        classic.conexao.setPendingMsg5("b34");
    }


}
