package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA46B46Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA46B46Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Numpad always talks over link here. The a46 in slot 1 comes first and the b46 in slot 5
        // second.
        this.numpad.link.setPendingMsg1("a46");
        this.numpad.link.setPendingMsg5("b46");
    }
}
