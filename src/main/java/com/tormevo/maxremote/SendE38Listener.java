package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendE38Listener
 */
class SendE38Listener implements OnClickListener {



    final MediaClassic classic;


    SendE38Listener(MediaClassic classic) {
        this.classic = classic;
    }


    @Override
    public void onClick(View v) {

        // This sends e38 through slot 1 alone, with no vibration on this screen.
        classic.conexao.setPendingMsg1("e38");
    }


}
