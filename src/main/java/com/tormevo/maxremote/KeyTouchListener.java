/*
 * Makes a button on the EntradaBasica screen act as a held mouse button. A press queues one code
 * and tints the button; a release or a cancel queues the paired code and restores the normal
 * colour. Codes go to the UDP sender when Protocolo is true and to the TCP sender otherwise.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Right button: press sends "hl" in slot 1, release sends "hm" in slot 2.
 */
class KeyTouchListener implements View.OnTouchListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    final EntradaBasica entrada;

    KeyTouchListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evento) {
        // This vibrates only when the button is pressed.
        if (evento.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(vibrationPattern, -1);
        }
        switch (evento.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (entrada.Protocolo) {
                    entrada.ComunicacaoUDP.setPendingMsg1("hl");
                } else {
                    entrada.Comunicacao.setPendingMsg1("hl");
                }
                entrada.DirBotao.setBackgroundResource(R.color.cinza);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel goes on to the release code unless both senders are null, so a
                // cancelled touch still sends the release that pairs with the press.
                if (entrada.Comunicacao == null && entrada.ComunicacaoUDP == null)
                    break;
            case MotionEvent.ACTION_UP:
                if (entrada.Protocolo) {
                    entrada.ComunicacaoUDP.setPendingMsg2("hm");
                } else {
                    entrada.Comunicacao.setPendingMsg2("hm");
                }
                entrada.DirBotao.setBackgroundResource(R.color.btnNormal);
                break;
        }
        // Returning true keeps the touch stream on this view, so the matching up event reaches
        // this listener.
        return true;
    }
}
