/*
 * Button handler that vibrates and then toggles the soft keyboard: it shows the keyboard if hidden
 * and hides it if shown.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class VibrateKeyboardToggleListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateKeyboardToggleListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick(final View view)
    {
        vibratorux.vibrate(vibreux, -1);
        // Fetched again on every click and kept in power.inputMethodManager, so other code on
        // Power can reuse it.
        power.inputMethodManager = (InputMethodManager) power.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, rather than closing it
        // when focus moves.
        power.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
