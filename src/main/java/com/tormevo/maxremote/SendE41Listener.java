package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * SendE41Listener
 */
class SendE41Listener implements OnClickListener {



    final MediaClassic classic;


    SendE41Listener(MediaClassic classic) {
        this.classic = classic;
    }


    @Override
    public void onClick(View v) {

        // This sends e41 through slot 1 alone, with no vibration on this screen.
        classic.conexao.setPendingMsg1("e41");
    }


}
