/*
 * Vibrates and then toggles the soft keyboard on the EntradaBasica screen. On each click it
 * fetches the InputMethodManager again into the activity's MN field.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final EntradaBasica entrada;


    ShowKeyboardClickListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        entrada.MN = (InputMethodManager) entrada.getSystemService("input_method");
        // Because this call toggles, a second click hides a keyboard that the first click showed.
        entrada.MN.toggleSoftInput(2, 0);
    }
}
