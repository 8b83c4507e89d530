package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA48B48Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA48B48Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Goes out on tcpLink only. a48 is passed to write first, then b48 to send.
        this.numpad.tcpLink.write("a48");
        this.numpad.tcpLink.send("b48");
    }
}
