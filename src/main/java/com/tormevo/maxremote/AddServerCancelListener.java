/*
 * Negative-button handler that ServerOptionsListener attaches to its add-server dialog. A click
 * only cancels that dialog.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class AddServerCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final ServerOptionsListener papa1;

    AddServerCancelListener(ServerOptionsListener listener)
    {
        super();
        papa1 = listener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Any exception thrown by cancel() is caught and dropped, so the click never raises an
        // error.
        try
        {
            dialoginterface.cancel();
        }
        catch (Exception exception) { }
    }
}
