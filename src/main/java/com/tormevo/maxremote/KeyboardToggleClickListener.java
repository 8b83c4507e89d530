/*
 * Toggles the on-screen keyboard for the Navegador screen on each click, after a vibration.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleClickListener implements View.OnClickListener  {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    KeyboardToggleClickListener(Navegador navegador, Vibrator vibrator, long[] vibrationPattern) {
        this.navegador = navegador;
        this.vibrator =  vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern,-1);
        // The InputMethodManager is fetched again on every click and kept in Navegador's imm
        // field.
        navegador.imm = (InputMethodManager) navegador.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED shows the keyboard even without an explicit user request; toggling hides it
        // again when it is already showing.
        navegador.imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
