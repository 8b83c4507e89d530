package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA53B53Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA53B53Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Sent over link regardless of connection mode. slot 1 carries a53 and is followed by
        // slot 5 carrying b53.
        this.numpad.link.setPendingMsg1("a53");
        this.numpad.link.setPendingMsg5("b53");
    }
}
