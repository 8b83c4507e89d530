package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 *SendCommand37Listener
 */
class SendCommand37Listener implements OnClickListener {



    final MediaClassic classic;

    SendCommand37Listener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Two calls in this order: a37 through slot 1, then b37 through slot 5.
        classic.conexao.setPendingMsg1("a37");
        classic.conexao.setPendingMsg5("b37");
    }


}
