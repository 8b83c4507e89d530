/*
 * Click handler that starts voice recognition on the MediaClassic screen it was built with;
 * startVoiceRecognition does all the work.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Chama startVoiceRecognition da tela MediaClassic
 */
class MediaActionListener implements OnClickListener {


    final MediaClassic classic;

    MediaActionListener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        classic.startVoiceRecognition();


    }

}
