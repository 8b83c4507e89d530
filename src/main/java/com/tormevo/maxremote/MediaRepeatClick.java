/*
 * Click handler for a Media screen button. It plays the vibration pattern once, then queues the
 * command string "e11" as papa.conexao's pending message.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class MediaRepeatClick
    implements android.view.View.OnClickListener
{

    final Media papa;
    private final Vibrator vibrator;
    private final long patterns[];

    MediaRepeatClick(Media media, Vibrator vibrator1, long pattern[])
    {
        super();
        papa = media;
        vibrator = vibrator1;
        patterns = pattern;
    }

    @Override
    public void onClick(View view)
    {
        vibrator.vibrate(patterns, -1);
        papa.conexao.setPendingMsg1("e11");
    }
}
