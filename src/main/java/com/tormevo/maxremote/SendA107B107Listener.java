package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA107B107Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA107B107Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Always uses link, with no udog branch. a107 goes out in slot 1, then
        // b107 in slot 5.
        this.numpad.link.setPendingMsg1("a107");
        this.numpad.link.setPendingMsg5("b107");
    }
}
