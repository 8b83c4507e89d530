/*
 * Turns vertical drags on Navegador's scroll strip into scroll messages. Each move compares the
 * new y with the last stored y and queues "id" for downward and "is" for upward movement.
 * Navegador's allowAdvSearch and allowHex fields hold the last x and y.
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class TouchpadScrollListener implements View.OnTouchListener {

    final Navegador navegador;

    TouchpadScrollListener(Navegador navegador) {
        this.navegador = navegador;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int X = (int) event.getX();
        int Y = (int) event.getY();
        // The action is not masked, so releases and second-finger events match no case and are
        // only consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                navegador.allowAdvSearch = (int) event.getX();
                navegador.allowHex = (int) event.getY();

                break;
            case MotionEvent.ACTION_MOVE:

                int Xm = (int) event.getX();
                int Ym = (int) event.getY();

                // Scroll direction follows the vertical movement
                if (Ym - navegador.allowHex > 0) {
                    if(navegador.udog){
                        navegador.linku.setPendingMsg3("id");
                    }else {
                        navegador.link.setPendingMsg5("id");
                    }
                }
                if (Ym - navegador.allowHex < 0) {
                    if(navegador.udog){
                        navegador.linku.setPendingMsg4("is");
                    }else {
                        navegador.link.setPendingMsg6("is");
                    }
                }

                navegador.allowAdvSearch = (int) event.getX();
                navegador.allowHex = (int) event.getY();
                break;
        }
        return true;
    }
}
