package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Middle button: press sends "hi" through send, release sends "hj" through sendCommand, over UDP
 * or TCP per udpMode.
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
        // This runs on every event, so moves and the release vibrate too.
        vibrator.vibrate(vibrationPattern, -1);
        // The action is not masked, so a second finger's down or up matches neither case.
        switch (evento.getAction()) {
            case 0:
                if (entrada.udpMode) {
                    entrada.udpComunica.send("hi");
                } else {
                    entrada.tcpComunica.send("hi");
                }
                entrada.middleButton.setBackgroundResource(R.color.cinza);
                break;
            case 1:
                if (entrada.udpMode) {
                    entrada.udpComunica.sendCommand("hj");
                } else {
                    entrada.tcpComunica.sendCommand("hj");
                }
                entrada.middleButton.setBackgroundResource(R.color.btnNormal);
                break;
        }
        return true;
    }
}
