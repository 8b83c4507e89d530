package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Acts as a press-and-hold button: "hf" goes out on press and "hg" on release.
 */
class EntradaBasicaTouchListener implements android.view.View.OnTouchListener {
    final EntradaBasica activity;
    private final Vibrator vibrator;
    private final long[] pattern;

    EntradaBasicaTouchListener(EntradaBasica activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // This vibrates on every touch event, including each move, not only on press and release.
        vibrator.vibrate(pattern, -1);

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // udpMode picks which connection carries the message. The release below uses the
                // same choice.
                if (activity.udpMode) {
                    activity.udpComunica.send("hf");
                } else {
                    activity.tcpComunica.send("hf");
                }
                activity.leftButton.setBackgroundResource(R.color.cinza);
                break;

            // The release message goes through sendDirect, while the press message goes through
            // send.
            case MotionEvent.ACTION_UP:
                if (activity.udpMode) {
                    activity.udpComunica.sendDirect("hg");
                } else {
                    activity.tcpComunica.sendDirect("hg");
                }
                activity.leftButton.setBackgroundResource(R.color.btnNormal);
                break;

            // Moves and ACTION_CANCEL land here, so they send nothing and leave the button colour
            // unchanged.
            default:
                break;

        }
        // Returning true for ACTION_DOWN is what makes the view receive the later ACTION_UP.
        return true;
    }
}
