package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA49B49Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA49B49Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Uses tcpLink only. a49 goes through write and then b49 through send, in that order.
        this.numpad.tcpLink.write("a49");
        this.numpad.tcpLink.send("b49");
    }
}
