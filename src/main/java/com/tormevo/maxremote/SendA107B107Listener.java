package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA107B107Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA107B107Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Always uses tcpLink, with no fastConnection branch. a107 goes out through write, then
        // b107 through send.
        this.numpad.tcpLink.write("a107");
        this.numpad.tcpLink.send("b107");
    }
}
