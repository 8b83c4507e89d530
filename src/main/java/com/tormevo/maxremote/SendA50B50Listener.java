package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA50B50Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA50B50Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Sends over tcpLink with no fastConnection check. a50 goes through write, then b50
        // through send.
        this.numpad.tcpLink.write("a50");
        this.numpad.tcpLink.send("b50");
    }
}
