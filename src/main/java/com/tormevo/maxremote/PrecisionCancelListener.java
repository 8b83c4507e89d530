/*
 * Negative-button handler with an empty body, so a click changes no setting. An AlertDialog button
 * still dismisses its dialog by default.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PrecisionCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final SpeedPrecisionPreferenceListener papa;

    PrecisionCancelListener(SpeedPrecisionPreferenceListener speedprecisionpreferencelistener)
    {
        super();
        papa = speedprecisionpreferencelistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
