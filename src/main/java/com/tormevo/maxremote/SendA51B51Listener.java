package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA51B51Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA51B51Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Only the TCP link is used here. a51 is put in slot 1 first, and b51 in slot 5 after it.
        this.numpad.link.setPendingMsg1("a51");
        this.numpad.link.setPendingMsg5("b51");
    }
}
