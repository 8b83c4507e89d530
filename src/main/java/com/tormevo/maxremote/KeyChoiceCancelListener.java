/*
 * Cancel handler for the key-choice dialog. A click dismisses the dialog and inserts no key into
 * the sequence.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class KeyChoiceCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final ListRemotePersonalizado papa1;

    KeyChoiceCancelListener(ListRemotePersonalizado listremotepersonalizado)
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
