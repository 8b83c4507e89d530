/*
 * Turns vertical drags on the scroll strip into wheel steps. Each move compares the new y with the
 * stored one, queues "id" when it grew and "is" when it shrank, and then stores the new position.
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final EntradaBasica entrada;


    ScrollTouchListener(EntradaBasica entradaBasica) {
        this.entrada = entradaBasica;

    }

    @Override
    public boolean onTouch(View v, MotionEvent evento) {
        // LastVVal holds the last getY and ScrollPos the last getX.
        int Y = (int) evento.getX();
        int X = (int) evento.getY();
        switch (evento.getAction()) {
            case MotionEvent.ACTION_DOWN:
                entrada.ScrollPos = (int) evento.getX();
                entrada.LastVVal = (int) evento.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int X2 = (int) evento.getX();
                int Y2 = (int) evento.getY();
                // Each move event sends one message whatever the distance: going from y 100 to 130
                // and from 100 to 101 both send a single "id". A move with no vertical change
                // sends nothing.
                if (Y2 - entrada.LastVVal > 0) {
                    if (entrada.Protocolo) {
                        // UDP queues on slots 3 and 4, TCP on slots 5 and 6.
                        entrada.ComunicacaoUDP.setPendingMsg3("id");
                    } else {
                        entrada.Comunicacao.setPendingMsg5("id");
                    }
                }
                if (Y2 - entrada.LastVVal < 0) {
                    if (entrada.Protocolo) {
                        entrada.ComunicacaoUDP.setPendingMsg4("is");
                    } else {
                        entrada.Comunicacao.setPendingMsg6("is");
                    }
                }
                entrada.ScrollPos = (int) evento.getX();
                entrada.LastVVal = (int) evento.getY();
                break;
        }
        return true;
    }
}
