package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendE39Listener
 */
class SendE39Listener implements OnClickListener {



    final MediaClassic classic;


    SendE39Listener(MediaClassic classic) {
        this.classic = classic;
    }


    @Override
    public void onClick(View v) {

        // This sends e39 through slot 1 alone, with no vibration on this screen.
        classic.conexao.setPendingMsg1("e39");
    }


}
