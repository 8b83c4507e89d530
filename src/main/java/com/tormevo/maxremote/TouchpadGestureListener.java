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

        // Masking removes the pointer index, so the extra-finger down and up actions match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                navegador.spareCounterB = (int) event.getX();
                navegador.spareCounterA = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                // Two fingers: zoom by the change in finger distance
                if (navegador.pendingFlag) {
                    float newDist =  navegador.fingerDistance(event);
                    // Distances of 10 or less are skipped. Otherwise the scale is measured against
                    // the distance saved when the second finger landed, and that value is not
                    // updated while moving. For example, 300 against 200 gives 1.5 and sends "is".
                    // An exactly equal distance sends nothing.
                    if (newDist > 10f) {
                        float scale = newDist / navegador.scaleFactor;
                        if (scale > 1f) {
                            if(navegador.fastConnection){
                                navegador.udpLink.setPendingMsg3("is");
                            }else {
                                navegador.tcpLink.setPendingMsg5("is");
                            }
                        } else if (scale < 1f) {
                            if(navegador.fastConnection){
                                navegador.udpLink.setPendingMsg4("id");
                            }else {
                                navegador.tcpLink.setPendingMsg6("id");
                            }
                        }
                    }

                    // While two fingers are down, the cursor-move code below is skipped.
                    break;
                }

                int Xm = (int) event.getX();
                int Ym = (int) event.getY();
                try {


                    if(navegador.fastConnection){
                        // Sends the movement since the previous event: going from (100,200) to
                        // (104,197) sends "g4,-3".
                        navegador.udpLink.setPendingMsg1("g" + (Xm - navegador.spareCounterB) + "," + (Ym - navegador.spareCounterA));
                    }else {
                        navegador.tcpLink.setPendingMsg1("g" + (Xm - navegador.spareCounterB) + "," + (Ym - navegador.spareCounterA));
                    }
                } catch (Exception e) {

                }

                navegador.spareCounterB = (int) event.getX();
                navegador.spareCounterA = (int) event.getY();

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pinch mode starts, and "a17" is sent, only when the fingers are more than 10
                // apart.
                navegador.scaleFactor = navegador.fingerDistance(event);
                if (navegador.scaleFactor  > 10f) {
                    if(navegador.fastConnection){
                        navegador.udpLink.setPendingMsg1("a17");
                    }else {
                        navegador.tcpLink.setPendingMsg1("a17");
                    }
                    navegador.pendingFlag = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Any finger going up sends "b17" and ends pinch mode, even if pinch mode never
                // started.
                if(navegador.fastConnection){
                    navegador.udpLink.setPendingMsg5("b17");
                }else {
                    navegador.tcpLink.setPendingMsg7("b17");
                }
                navegador.pendingFlag = false;
                break;
        }
        // The detector's result decides whether this view keeps getting the rest of the gesture.
        return  navegador.gestureDetector.onTouchEvent(event);
    }
}
