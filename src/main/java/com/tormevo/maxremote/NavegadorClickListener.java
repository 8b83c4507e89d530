/*
 * Opens the Navegador screen from MenuPrincipal on each click, vibrating once with the supplied
 * pattern first.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class NavegadorClickListener implements View.OnClickListener  {

    final MenuPrincipal principal;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    NavegadorClickListener(MenuPrincipal principal, Vibrator vibrator, long[] vibrationPattern) {
        this.principal = principal;
        this.vibrator =  vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern,-1);
        // The application context only names the package here; the launch goes through the
        // activity.
        principal.startActivity(new Intent(principal.getApplicationContext(), Navegador.class));
    }
}
