package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA10B10Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA10B10Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Always tcpLink in this listener. The a10 write is followed by the b10 send.
        this.numpad.tcpLink.write("a10");
        this.numpad.tcpLink.send("b10");
    }
}
