package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger moves the pointer. A second finger starts a pinch that scrolls, bracketed by "a17" on
 * press and "b17" on release.
 */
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
        // Masking with 255 strips the pointer index, so second-finger down (5) and up (6) match.
        switch (evento.getAction() & 255) {
            case 0:
                // repeatCount and lastKeyCode hold the last X and Y, and lastX counts moves since
                // touch-down.
                entrada.lastX = 0;
                entrada.repeatCount = (int) evento.getX();
                entrada.lastKeyCode = (int) evento.getY();
                break;
            case 2:
                if (!entrada.dragging) {
                    int X2 = (int) evento.getX();
                    int Y2 = (int) evento.getY();
                    try {
                        if (entrada.udpMode) {
                            // Sends the delta since the last event: from (100,200) to (112,195)
                            // gives "g12,-5". Send failures are dropped.
                            entrada.udpComunica.send("g" + (X2 - entrada.repeatCount) + "," + (Y2 - entrada.lastKeyCode));
                        } else {
                            entrada.tcpComunica.send("g" + (X2 - entrada.repeatCount) + "," + (Y2 - entrada.lastKeyCode));
                        }
                    } catch (Exception e) {
                    }
                    entrada.repeatCount = (int) evento.getX();
                    entrada.lastKeyCode = (int) evento.getY();
                    entrada.lastX = entrada.lastX + 1;
                    break;
                }
                float newDist = entrada.pointerDistance(evento);
                if (newDist > 10.0f) {
                    // The ratio is against the distance taken when the second finger landed, and
                    // it is never rebased. From 200 to 250 gives 1.25, which scrolls down.
                    float scale = newDist / entrada.scale;
                    if (scale > 1.0f) {
                        if (entrada.udpMode) {
                            entrada.udpComunica.sendScrollDown("is");
                            break;
                        }
                        entrada.tcpComunica.sendScrollDown("is");
                        break;
                    } else if (scale < 1.0f) {
                        if (entrada.udpMode) {
                            entrada.udpComunica.sendScrollUp("id");
                            break;
                        }
                        entrada.tcpComunica.sendScrollUp("id");
                        break;
                    }
                }
                break;
            case 5:
                entrada.scale = entrada.pointerDistance(evento);
                // dragging is set only above 10, so the division by scale never sees zero.
                if (entrada.scale > 10.0f) {
                    if (entrada.udpMode) {
                        entrada.udpComunica.send("a17");
                    } else {
                        entrada.tcpComunica.send("a17");
                    }
                    entrada.dragging = true;
                    break;
                }
                break;
            case 6:
                if (entrada.udpMode) {
                    entrada.udpComunica.sendRelease("b17");
                } else {
                    entrada.tcpComunica.sendRelease("b17");
                }
                entrada.dragging = false;
                break;
        }

        // The gesture detector gets every event. If it throws, the event still counts as handled.
        try {
            z = entrada.gestureDetector.onTouchEvent(evento);
        } catch (Exception e2) {
            z = true;
        }
        return z;
    }
}
