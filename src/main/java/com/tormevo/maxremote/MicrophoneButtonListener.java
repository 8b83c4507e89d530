package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

/**
 * A click vibrates once and then starts voice recognition on the RemotePersonalizado screen.
 */
class MicrophoneButtonListener implements View.OnClickListener {

    MicrophoneButtonListener(RemotePersonalizado rem, Vibrator vibrador, long[] patron) {
        remote = rem;
        vibrator = vibrador;
        this.patron = patron;
    }

    public void onClick(View v) {
        vibrator.vibrate(patron, -1);
        remote.startVoiceRecognitionActivity();
    }

    final RemotePersonalizado remote;
    private final Vibrator vibrator;
    private final long[] patron;

}
