/*
 * Handles a pick in the key-choice dialog. It inserts the chosen option into papa.keySequence at
 * pos and refreshes the list. It then saves the re-encoded sequence for
 * MenuAplicativos.lastSelectedId.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class KeyChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    final ListRemotePersonalizado papa;
    /**
     * Insert index into keySequence, or -1 to append. For example, pos 2 on [A,B,C] with choice X
     * gives [A,B,X,C].
     */
    private final int pos;

    KeyChoiceListener(ListRemotePersonalizado listremotepersonalizado, int i)
    {
        super();
        papa = listremotepersonalizado;
        pos = i;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        // -1 appends at the end of the sequence
        if (pos == -1)
        {
            papa.keySequence.add(papa.options[i].toString());
            papa.adapter.notifyDataSetChanged();
        } else
        {
            papa.keySequence.add(pos, papa.options[i].toString());
            papa.adapter.notifyDataSetChanged();
        }
        // Encoding happens after the insert, so the saved string includes the new key. The
        // database is opened and closed around the single update.
        String s = papa.sequenceToCodes();
        Log.d("wwwww", (new StringBuilder("ID")).append((int)MenuAplicativos.lastSelectedId).toString());
        papa.remoteDatabase.open();
        papa.remoteDatabase.updateSequence((int)MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, s);
        papa.remoteDatabase.close();
    }
}
