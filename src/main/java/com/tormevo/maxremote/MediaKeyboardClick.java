/*
 * Click handler for a Media screen button. It vibrates once and then toggles the on-screen
 * keyboard through the input method service.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MediaKeyboardClick
    implements android.view.View.OnClickListener
{

    final Media papa;
    private final Vibrator vibrator;
    private final long patterns[];

    MediaKeyboardClick(Media media, Vibrator vibrator1, long pattern[])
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
        // The manager is fetched again on every click and stored in papa.inputMethod before
        // toggleSoftInput is called on it.
        papa.inputMethod = (InputMethodManager)papa.getSystemService("input_method");
        papa.inputMethod.toggleSoftInput(2, 0);
    }
}
