/*
 * Turns touches on Navegador's touchpad into pointer and zoom messages. A one-finger move sends
 * the change since the last event as "g<dx>,<dy>", with navegar and listaArquivos holding the last
 * x and y. A second finger sends "a17" and sets inputFlag for zoom mode, in which moves send "is"
 * or "id" and lifting a finger sends "b17" and clears the flag. Each event then goes to
 * Navegador's gestureDetector, whose result is returned.
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class TouchpadGestureListener implements View.OnTouchListener {

    final Navegador navegador;

    TouchpadGestureListener(Navegador navegador) {
        this.navegador = navegador;
    }

    public boolean onTouch(View v, MotionEvent event) {

        int X = (int) event.getX();
        int Y = (int) event.getY();

        // Masking strips the pointer index, so POINTER_DOWN and POINTER_UP match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                navegador.navegar = (int) event.getX();
                navegador.listaArquivos = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                // Two fingers: zoom by the change in finger distance
                if (navegador.inputFlag) {
                    float newDist =  navegador.spacing(event);
                    if (newDist > 10f) {
                        // ratio is the spacing stored at pointer down: 150 / 100 = 1.5 sends "is",
                        // 80 / 100 = 0.8 sends "id", and exactly 1 sends nothing. UDP uses slots 3
                        // and 4, TCP 5 and 6.
                        float scale = newDist / navegador.ratio;
                        if (scale > 1f) {
                            if(navegador.udog){
                                navegador.linku.setPendingMsg3("is");
                            }else {
                                navegador.link.setPendingMsg5("is");
                            }
                        } else if (scale < 1f) {
                            if(navegador.udog){
                                navegador.linku.setPendingMsg4("id");
                            }else {
                                navegador.link.setPendingMsg6("id");
                            }
                        }
                    }

                    // This break is inside the zoom branch, so zoom moves send no pointer delta
                    // and leave the stored point unchanged.
                    break;
                }

                int Xm = (int) event.getX();
                int Ym = (int) event.getY();
                try {


                    if(navegador.udog){
                        // Example: last point (100, 200) and new point (112, 195) give "g12,-5".
                        navegador.linku.setPendingMsg1("g" + (Xm - navegador.navegar) + "," + (Ym - navegador.listaArquivos));
                    }else {
                        navegador.link.setPendingMsg1("g" + (Xm - navegador.navegar) + "," + (Ym - navegador.listaArquivos));
                    }
                } catch (Exception e) {

                }

                // Storing the point makes each message a step since the previous move rather than
                // a total since touch down.
                navegador.navegar = (int) event.getX();
                navegador.listaArquivos = (int) event.getY();

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                navegador.ratio = navegador.spacing(event);
                // A spacing of 10 or less leaves zoom mode off and sends nothing.
                if (navegador.ratio  > 10f) {
                    if(navegador.udog){
                        navegador.linku.setPendingMsg1("a17");
                    }else {
                        navegador.link.setPendingMsg1("a17");
                    }
                    navegador.inputFlag = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (navegador.link == null && navegador.linku == null)
                    break;
            case MotionEvent.ACTION_POINTER_UP:
                if(navegador.udog){
                    // UDP uses slot 5 and TCP slot 7 for this message.
                    navegador.linku.setPendingMsg5("b17");
                }else {
                    navegador.link.setPendingMsg7("b17");
                }
                navegador.inputFlag = false;
                break;
        }
        return  navegador.gestureDetector.onTouchEvent(event);
    }
}
