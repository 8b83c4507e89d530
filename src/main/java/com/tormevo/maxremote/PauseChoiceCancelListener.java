/*
 * Cancel handler for the pause dialog. A click dismisses it without adding a pause to the key
 * sequence.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PauseChoiceCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final ListRemotePersonalizado papa1;

    PauseChoiceCancelListener(ListRemotePersonalizado listremotepersonalizado)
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
