package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA08B08Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA08B08Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Uses link regardless of mode. The a08 in slot 1 comes before the b08 in slot 5.
        this.numpad.link.setPendingMsg1("a08");
        this.numpad.link.setPendingMsg5("b08");
    }
}
