/*
 * Handles a click on the main menu by giving one vibration burst and then opening the Slide
 * activity through the MenuPrincipal activity.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class OpenSlideClickListener implements View.OnClickListener  {

    final MenuPrincipal principal;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    OpenSlideClickListener(MenuPrincipal principal, Vibrator vibrator, long[] vibrationPattern) {
        this.principal = principal;
        this.vibrator =  vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    public void onClick(View v) {
        // A repeat index of -1 plays the vibration pattern once rather than looping it.
        vibrator.vibrate(vibrationPattern,-1);
        Intent teclado = new Intent(principal.getApplicationContext(), Slide.class);
        principal.startActivity(teclado);
    }
}
