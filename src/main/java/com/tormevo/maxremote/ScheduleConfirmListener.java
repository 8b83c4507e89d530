/*
 * Ok button of the scheduled-shutdown dialog. It reads the trimmed number from the EditText,
 * converts minutes to seconds and sends a forced shutdown with that delay.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.widget.EditText;

class ScheduleConfirmListener implements DialogInterface.OnClickListener
{
    final VibrateScheduleDialogListener parent;
    private final EditText input;

    ScheduleConfirmListener(VibrateScheduleDialogListener listener, EditText editText)
    {
        parent = listener;
        input = editText;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        String newValue = input.getText().toString().trim();
        int iop;
        try
        {
            // Minutes entered by the user, sent as seconds
            iop = 60 * Integer.valueOf(newValue);
        }
        catch (NumberFormatException e)
        {
            // Empty or non-numeric input sends nothing and gives no feedback.
            return;
        }
        // Example: entering " 15 " gives 900, so the command sent is "dshutdown -s -f -t 900".
        parent.power.comunica.setPendingMsg2("dshutdown -s -f -t " + iop);
    }
}
