/*
 * Lets a button on the EntradaBasica screen be held like a mouse button. A press vibrates, queues
 * a code and greys the button. A release, or a cancel while a sender exists, queues the paired
 * code and restores the normal colour.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Middle button: press sends "hi" in slot 1, release sends "hj" in slot 2, over UDP or TCP per
 * Protocolo.
 */
class VibrateKeyTouchListener implements View.OnTouchListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final EntradaBasica entrada;

    VibrateKeyTouchListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent evento) {
        // This vibrates only when the button is pressed.
        if (evento.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(vibrationPattern, -1);
        }
        switch (evento.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (entrada.Protocolo) {
                    entrada.ComunicacaoUDP.setPendingMsg1("hi");
                } else {
                    entrada.Comunicacao.setPendingMsg1("hi");
                }
                entrada.MeioBotao.setBackgroundResource(R.color.cinza);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel goes on to the release code unless both senders are null, so a
                // cancelled touch still queues the release that pairs with the press.
                if (entrada.Comunicacao == null && entrada.ComunicacaoUDP == null)
                    break;
            case MotionEvent.ACTION_UP:
                if (entrada.Protocolo) {
                    entrada.ComunicacaoUDP.setPendingMsg2("hj");
                } else {
                    entrada.Comunicacao.setPendingMsg2("hj");
                }
                // The colour is reset only on an up event or on a cancel while a sender exists. A
                // cancel with both senders null leaves the button grey.
                entrada.MeioBotao.setBackgroundResource(R.color.btnNormal);
                break;
        }
        return true;
    }
}
