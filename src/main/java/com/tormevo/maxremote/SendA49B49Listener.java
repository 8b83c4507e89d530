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
        // Uses link only. a49 goes in slot 1 and then b49 in slot 5, in that order.
        this.numpad.link.setPendingMsg1("a49");
        this.numpad.link.setPendingMsg5("b49");
    }
}
