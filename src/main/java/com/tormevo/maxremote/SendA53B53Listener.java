package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA53B53Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA53B53Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Sent over tcpLink regardless of connection mode. write carries a53 and is followed by
        // send carrying b53.
        this.numpad.tcpLink.write("a53");
        this.numpad.tcpLink.send("b53");
    }
}
