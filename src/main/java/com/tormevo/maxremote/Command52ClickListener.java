package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

/**
 * Sends the fixed string "e52" through slot 2, over UDP when udog is set and over TCP
 * otherwise.
 */
class Command52ClickListener implements View.OnClickListener  {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    Command52ClickListener(Navegador navegador, Vibrator vibrator, long[] vibrationPattern) {
        this.navegador = navegador;
        this.vibrator =  vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern,-1);
        if(navegador.udog){
            navegador.linku.setPendingMsg2("e52");
        }else {
            navegador.link.setPendingMsg2("e52");
        }
    }
}
