/*
 * Click handler for a Media screen button. It vibrates once, then starts EntradaBasica with an
 * explicit intent built from papa's base context. No command goes through papa.conexao.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class MediaMouseClick
    implements android.view.View.OnClickListener
{

    final Media papa;
    private final Vibrator vibrator;
    private final long patterns[];

    MediaMouseClick(Media media, Vibrator vibrator1, long pattern[])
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
        papa.startActivity(new Intent(papa.getBaseContext(), EntradaBasica.class));
    }
}
