package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA52B52Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA52B52Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // No UDP branch: both messages go over tcpLink. a52 goes through write before b52 goes
        // through send.
        this.numpad.tcpLink.write("a52");
        this.numpad.tcpLink.send("b52");
    }
}
