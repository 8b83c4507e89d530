/*
 * Dialog-button handler that cancels the Wi-Fi dialog, which also fires its cancel listener,
 * without opening any settings screen.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class WifiDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainActivity papa1;

    WifiDialogCancelListener(MainActivity mainactivity)
    {
        super();
        papa1 = mainactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
