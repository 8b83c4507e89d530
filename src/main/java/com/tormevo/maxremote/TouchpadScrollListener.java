package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class TouchpadScrollListener implements View.OnTouchListener {

    final Navegador navegador;

    TouchpadScrollListener(Navegador navegador) {
        this.navegador = navegador;
    }

    /**
     * Only the vertical change picks the command. The stored X values play no part here.
     */
    public boolean onTouch(View v, MotionEvent event) {
        int X = (int) event.getX();
        int Y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                navegador.spareCounterF = (int) event.getX();
                navegador.spareCounterE = (int) event.getY();

                break;
            case MotionEvent.ACTION_MOVE:

                int Xm = (int) event.getX();
                int Ym = (int) event.getY();

                // Scroll direction follows the vertical movement
                if (Ym - navegador.spareCounterE > 0) {
                    // UDP and TCP use different slot numbers for the same string.
                    if(navegador.fastConnection){
                        navegador.udpLink.setPendingMsg3("id");
                    }else {
                        navegador.tcpLink.setPendingMsg5("id");
                    }
                }
                // A move with no vertical change sends nothing.
                if (Ym - navegador.spareCounterE < 0) {
                    if(navegador.fastConnection){
                        navegador.udpLink.setPendingMsg4("is");
                    }else {
                        navegador.tcpLink.setPendingMsg6("is");
                    }
                }

                // Saved on every move, so each move is compared with the previous event rather
                // than with the touch-down.
                navegador.spareCounterF = (int) event.getX();
                navegador.spareCounterE = (int) event.getY();
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
