/*
 * Click handler that vibrates once with the shared pattern (repeat index -1 means no loop) and
 * then has RemotePersonalizado send button command 4.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class RemoteTabFourListener implements View.OnClickListener {
	private final long[] pattern;
	private final Vibrator vibrator;
	final RemotePersonalizado remote;

	RemoteTabFourListener(RemotePersonalizado personalizado, Vibrator vv, long[] p) {
		remote = personalizado;
		vibrator = vv;
		pattern = p;
	}

    @Override
    public void onClick(View v) {
        vibrator.vibrate(pattern, -1);
        remote.sendButtonCommand(4);
    }

}
