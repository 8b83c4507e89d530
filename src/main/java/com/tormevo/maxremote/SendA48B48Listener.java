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
        // Goes out on link only. a48 is put in slot 1 first, then b48 in slot 5.
        this.numpad.link.setPendingMsg1("a48");
        this.numpad.link.setPendingMsg5("b48");
    }
}
