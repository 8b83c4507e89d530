/*
 * Handles a click on the numpad screen by giving one vibration burst and then opening the
 * EntradaBasica activity from the Numpad activity's base context.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class OpenBasicInputNumpadListener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    OpenBasicInputNumpadListener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        // A repeat index of -1 plays the pattern once instead of looping it.
        this.vibrator.vibrate(this.vibratePattern, -1);
        this.numpad.startActivity(new Intent(this.numpad.getBaseContext(), EntradaBasica.class));
    }
}
