/*
 * Maps the small right button of a Joystick8Botoes2 screen to keyNames[4] over connection.
 * Touch-down vibrates, sends "a" plus the name and shows the small round pressed drawable; lift or
 * cancel sends "b" plus the name and resets the background to none.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SmallRightButton2TouchListener implements View.OnTouchListener {

    final Joystick8Botoes2 buttons;
    private final Vibrator vibrator;
    private final long[] pattern;

    SmallRightButton2TouchListener (Joystick8Botoes2 buttons, Vibrator vibrator,long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Unmasked getAction() values for extra fingers match no case and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                buttons.connection.sendPress("a"+buttons.keyNames[4]);
                buttons.buttonSmallR.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel falls into the release case only when connection is set.
                if (buttons.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.connection.sendRelease("b"+buttons.keyNames[4]);
                buttons.buttonSmallR.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

}
