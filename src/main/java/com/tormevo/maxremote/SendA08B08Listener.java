package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA08B08Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA08B08Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Uses tcpLink regardless of mode. The a08 write comes before the b08 send.
        this.numpad.tcpLink.write("a08");
        this.numpad.tcpLink.send("b08");
    }
}
