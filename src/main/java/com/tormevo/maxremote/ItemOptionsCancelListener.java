/*
 * Dialog-button handler that only dismisses the dialog. It leaves the key sequence and the
 * database untouched.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class ItemOptionsCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final ListRemotePersonalizado papa1;

    ItemOptionsCancelListener(ListRemotePersonalizado listremotepersonalizado)
    {
        super();
        papa1 = listremotepersonalizado;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
