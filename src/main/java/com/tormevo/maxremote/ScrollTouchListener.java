package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical drag scrolls the remote screen by one step per move event.
 */
class ScrollTouchListener implements View.OnTouchListener {
    final EntradaBasica entrada;


    ScrollTouchListener(EntradaBasica entradaBasica) {
        this.entrada = entradaBasica;

    }

    @Override
    public boolean onTouch(View v, MotionEvent evento) {
        // The names are swapped: startX holds the last getY and startY the last getX.
        int Y = (int) evento.getX();
        int X = (int) evento.getY();
        switch (evento.getAction()) {
            case 0:
                entrada.startY = (int) evento.getX();
                entrada.startX = (int) evento.getY();
                break;
            case 2:
                int X2 = (int) evento.getX();
                int Y2 = (int) evento.getY();
                // Only the sign counts: any downward move sends one scroll-down, any upward move
                // one scroll-up.
                if (Y2 - entrada.startX > 0) {
                    if (entrada.udpMode) {
                        entrada.udpComunica.sendScrollDown("id");
                    } else {
                        entrada.tcpComunica.sendScrollDown("id");
                    }
                }
                if (Y2 - entrada.startX < 0) {
                    if (entrada.udpMode) {
                        entrada.udpComunica.sendScrollUp("is");
                    } else {
                        entrada.tcpComunica.sendScrollUp("is");
                    }
                }
                // Resetting the origin makes each step relative to the previous event, not the
                // first touch.
                entrada.startY = (int) evento.getX();
                entrada.startX = (int) evento.getY();
                break;
        }
        return true;
    }
}
