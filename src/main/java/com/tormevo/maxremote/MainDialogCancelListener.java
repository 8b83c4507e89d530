/*
 * Dialog-button handler that calls cancel() rather than dismiss(), so any cancel listener set on
 * the dialog also fires.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class MainDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainActivity papa1;

    MainDialogCancelListener(MainActivity mainactivity)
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
