/*
 * Drives Navegador's middle button as a held button. It sends "hi" on press and "hj" on release
 * through linku when udog is true and through link otherwise, and it switches meio between the
 * gray pressed color and the normal color.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class NavegadorMiddleButtonTouchListener implements View.OnTouchListener  {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    NavegadorMiddleButtonTouchListener(Navegador navegador, Vibrator vibrator, long[] vibrationPattern) {
        this.navegador = navegador;
        this.vibrator =  vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    /**
     * The vibration fires only when the button is pressed. A cancelled touch is handled
     * like a release, so "hj" is sent for it too.
     */
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(vibrationPattern,-1);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press goes to setPendingMsg1 while the release goes to setPendingMsg2, so
                // the two messages sit in separate pending slots.
                if(navegador.udog){
                    navegador.linku.setPendingMsg1("hi");
                }else {
                    navegador.link.setPendingMsg1("hi");
                }
                navegador.meio.setBackgroundResource(R.color.cinza);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel is dropped only when both links are null. Otherwise it falls through to
                // the release branch, which still picks the link by udog.
                if (navegador.link == null && navegador.linku == null)
                    break;
            case MotionEvent.ACTION_UP:
                if(navegador.udog){
                    navegador.linku.setPendingMsg2("hj");
                }else {
                    navegador.link.setPendingMsg2("hj");
                }
                navegador.meio.setBackgroundResource(R.color.btnNormal);
                break;
        }
        // Consuming every event keeps the rest of the gesture on this button, so the release
        // always arrives here.
        return true;
    }
}
