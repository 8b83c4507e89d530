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
        // Always link in this listener. The a10 write is followed by the b10 in slot 5.
        this.numpad.link.setPendingMsg1("a10");
        this.numpad.link.setPendingMsg5("b10");
    }
}
