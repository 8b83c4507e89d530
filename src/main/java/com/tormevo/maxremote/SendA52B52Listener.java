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
        // No UDP branch: both messages go over link. a52 goes in slot 1 before b52 goes
        // in slot 5.
        this.numpad.link.setPendingMsg1("a52");
        this.numpad.link.setPendingMsg5("b52");
    }
}
