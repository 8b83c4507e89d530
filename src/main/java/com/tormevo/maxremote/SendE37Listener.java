package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 *SendE37Listener
 */
class SendE37Listener implements OnClickListener {



    final MediaClassic classic;


    SendE37Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // This sends e37 through slot 1 alone, with no vibration on this screen.
        classic.conexao.setPendingMsg1("e37");
    }


}
