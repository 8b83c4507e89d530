/*
 * Sends the command for the tapped PC application. The entry's candidates value, prefixed with
 * "d", goes to power.comunica.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class PcAppSelectedListener implements DialogInterface.OnClickListener
{
    final VibrateAppPcListListener parent;

    PcAppSelectedListener(VibrateAppPcListListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // which indexes both candidates and suggestions, which were loaded together, so the two
        // arrays must align. Tapping row 2 sends "d" + candidates[2].
        parent.power.comunica.setPendingMsg2("d" + String.valueOf(parent.power.candidates[which]));
        Log.i("OBJ Lidta", " " + dialog + " " + String.valueOf(parent.power.suggestions[which]) +" " );
    }
}
