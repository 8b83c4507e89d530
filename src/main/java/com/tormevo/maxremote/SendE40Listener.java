package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendE40Listener
 */
class SendE40Listener implements OnClickListener {



    final MediaClassic classic;


    SendE40Listener(MediaClassic classic) {
        this.classic = classic;
    }


    @Override
    public void onClick(View v) {

        // This sends e40 through slot 1 alone, with no vibration on this screen.
        classic.conexao.setPendingMsg1("e40");
    }


}
