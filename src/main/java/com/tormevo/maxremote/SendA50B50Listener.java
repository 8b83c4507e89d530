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
        // Sends over link with no udog check. a50 goes in slot 1, then b50
        // in slot 5.
        this.numpad.link.setPendingMsg1("a50");
        this.numpad.link.setPendingMsg5("b50");
    }
}
