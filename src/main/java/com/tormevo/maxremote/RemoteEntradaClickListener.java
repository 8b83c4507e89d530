package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

/**
 * Opens EntradaBasica (the mouse screen) from RemotePersonalizado after vibrating once.
 */
class RemoteEntradaClickListener implements View.OnClickListener {

    RemoteEntradaClickListener(RemotePersonalizado rem, Vibrator vibrador, long[] patron) {
        remote = rem;
        vibrator = vibrador;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(patron, -1);
        remote.startActivity(new Intent(remote.getBaseContext(), EntradaBasica.class));
    }

    final RemotePersonalizado remote;
    private final Vibrator vibrator;
    private final long[] patron;

}
