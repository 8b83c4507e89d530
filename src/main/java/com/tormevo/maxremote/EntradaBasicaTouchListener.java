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
        // This vibrates only when the button is pressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            vibrator.vibrate(pattern, -1);
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Protocolo picks which connection carries the message. The release below uses the
                // same choice.
                if (activity.Protocolo) {
                    activity.ComunicacaoUDP.setPendingMsg1("hf");
                } else {
                    activity.Comunicacao.setPendingMsg1("hf");
                }
                activity.EsqBotao.setBackgroundResource(R.color.cinza);
                break;

            case MotionEvent.ACTION_CANCEL:
                if (activity.Comunicacao == null && activity.ComunicacaoUDP == null)
                    break;
            // The release message goes in slot 2, after the press message's slot 1.
            case MotionEvent.ACTION_UP:
                if (activity.Protocolo) {
                    activity.ComunicacaoUDP.setPendingMsg2("hg");
                } else {
                    activity.Comunicacao.setPendingMsg2("hg");
                }
                activity.EsqBotao.setBackgroundResource(R.color.btnNormal);
                break;

            // Moves land here, so they send nothing and leave the button colour
            // unchanged.
            default:
                break;

        }
        // Returning true for ACTION_DOWN is what makes the view receive the later ACTION_UP.
        return true;
    }
}
