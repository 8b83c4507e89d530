/*
 * Turns touches on the EntradaBasica pad into mouse commands, queued on the UDP sender when
 * Protocolo is true and on the TCP one otherwise. With one finger, each move queues the relative
 * motion "g<dx>,<dy>". When another finger goes down and the spacing value is above 10, "a17" is
 * queued and Clicando is set; moves then compare the current spacing with that stored value and
 * queue "is" or "id". When that finger goes up, or on a cancel, "b17" is queued and Clicando is
 * cleared. Every event then goes to the activity's gestureDetector, and its result is returned.
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final EntradaBasica entrada;

    GestureTouchListener(EntradaBasica entradaBasica) {
        this.entrada = entradaBasica;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evento) {
        boolean z;
        int Y = (int) evento.getX();
        int X = (int) evento.getY();
        // Masking with 255 drops the pointer index from the action, so cases 5 and 6 match a
        // further finger going down or up, whichever finger it is.
        switch (evento.getAction() & 255) {
            case 0:
                // LastX and LastY hold the last X and Y, and ClickCount counts moves since
                // touch-down.
                entrada.ClickCount = 0;
                entrada.LastX = (int) evento.getX();
                entrada.LastY = (int) evento.getY();
                break;
            case 2:
                if (!entrada.Clicando) {
                    int X2 = (int) evento.getX();
                    int Y2 = (int) evento.getY();
                    try {
                        if (entrada.Protocolo) {
                            // Example: with LastX 100, LastY 50 and a move to 112, 47, this sends
                            // "g12,-3". LastX and LastY then take the new point, so each message
                            // is the step since the previous move.
                            entrada.ComunicacaoUDP.setPendingMsg1("g" + (X2 - entrada.LastX) + "," + (Y2 - entrada.LastY));
                        } else {
                            entrada.Comunicacao.setPendingMsg1("g" + (X2 - entrada.LastX) + "," + (Y2 - entrada.LastY));
                        }
                    } catch (Exception e) {
                    }
                    entrada.LastX = (int) evento.getX();
                    entrada.LastY = (int) evento.getY();
                    entrada.ClickCount = entrada.ClickCount + 1;
                    break;
                }
                float newDist = entrada.spacing(evento);
                if (newDist > 10.0f) {
                    // Example: with a stored spacing of 150, a current 180 gives scale 1.2 and
                    // queues "is", and 120 gives 0.8 and queues "id". An equal spacing, or a
                    // current value of 10 or less, queues nothing.
                    float scale = newDist / entrada.SensibilidadeMouse;
                    if (scale > 1.0f) {
                        // UDP queues these on slots 3 and 4, TCP on slots 5 and 6.
                        if (entrada.Protocolo) {
                            entrada.ComunicacaoUDP.setPendingMsg3("is");
                            break;
                        }
                        entrada.Comunicacao.setPendingMsg5("is");
                        break;
                    } else if (scale < 1.0f) {
                        if (entrada.Protocolo) {
                            entrada.ComunicacaoUDP.setPendingMsg4("id");
                            break;
                        }
                        entrada.Comunicacao.setPendingMsg6("id");
                        break;
                    }
                }
                break;
            case 5:
                entrada.SensibilidadeMouse = entrada.spacing(evento);
                // Clicando is set only above 10, so the division by SensibilidadeMouse never sees zero.
                if (entrada.SensibilidadeMouse > 10.0f) {
                    if (entrada.Protocolo) {
                        entrada.ComunicacaoUDP.setPendingMsg1("a17");
                    } else {
                        entrada.Comunicacao.setPendingMsg1("a17");
                    }
                    entrada.Clicando = true;
                    break;
                }
                break;
            case 3:
                // A cancel goes on to the release code below unless both senders are null, so it
                // still queues "b17" and clears Clicando.
                if (entrada.Comunicacao == null && entrada.ComunicacaoUDP == null)
                    break;
            case 6:
                if (entrada.Protocolo) {
                    entrada.ComunicacaoUDP.setPendingMsg5("b17");
                } else {
                    entrada.Comunicacao.setPendingMsg7("b17");
                }
                entrada.Clicando = false;
                break;
        }

        try {
            // If the detector throws, the event counts as consumed.
            z = entrada.gestureDetector.onTouchEvent(evento);
        } catch (Exception e2) {
            z = true;
        }
        return z;
    }
}
