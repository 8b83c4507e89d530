/*
 * Dialog-button handler that cancels the dialog, which also fires any cancel listener on it. The
 * server list is left as it was.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class RemoveServersCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainActivity papa;

    RemoveServersCancelListener(MainActivity mainactivity)
    {
        super();
        papa = mainactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
