/*
 * Handles a pick in the pause dialog. It appends the chosen option to the end of papa.keySequence
 * and refreshes the list. It then re-encodes the sequence with sequenceToCodes and saves it for
 * MenuAplicativos.lastSelectedId, opening and closing the database around that single update.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class PauseChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    final ListRemotePersonalizado papa;

    PauseChoiceListener(ListRemotePersonalizado listremotepersonalizado)
    {
        super();
        papa = listremotepersonalizado;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        papa.keySequence.add(papa.options[i].toString());
        papa.adapter.notifyDataSetChanged();
        String s = papa.sequenceToCodes();
        Log.d("SEQUENCIA A INSERIR PAUSA", (new StringBuilder()).append(s).toString());
        papa.remoteDatabase.open();
        papa.remoteDatabase.updateSequence((int)MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, s);
        papa.remoteDatabase.close();
    }
}
