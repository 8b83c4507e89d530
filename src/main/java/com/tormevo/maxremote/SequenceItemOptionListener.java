/*
 * Applies the option picked from a sequence item's menu to the item at pos in the activity's key
 * sequence. Options 0 and 1 reopen the key dialog with pos or pos + 1. The meaning of the later
 * indexes depends on selectedMenu, which decides whether move-up and move-down are offered. Each
 * edit refreshes the adapter, re-encodes the sequence with sequenceToCodes and saves it for
 * MenuAplicativos.lastSelectedId. The database is opened at the start of every click and closed at
 * the end.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class SequenceItemOptionListener
    implements android.content.DialogInterface.OnClickListener
{

    final ListRemotePersonalizado listremotepersonalizado;
    /**
     * Position of the item the menu was opened for. It is held as a long and cast to int at each
     * use.
     */
    private final long pos;

    SequenceItemOptionListener(ListRemotePersonalizado activity, long l)
    {
        super();
        listremotepersonalizado = activity;
        pos = l;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        listremotepersonalizado.remoteDatabase.open();
        // Index layout by selectedMenu: 3 gives up=2, down=3, remove=4; 2 gives up=2, remove=3; 1
        // gives down=2, remove=3; 0 gives remove=2.
        if (i == 0)
            listremotepersonalizado.showKeyDialog((int)pos);
        else
        if (i == 1)
        {
            listremotepersonalizado.showKeyDialog((int)pos + 1);
        } else
        {
            // Move the item one position up
            if (listremotepersonalizado.selectedMenu == 3 && i == 2 || listremotepersonalizado.selectedMenu == 2 && i == 2)
            {
                // Moving up inserts a copy at pos-1, which shifts the original to pos+1, and then
                // removes it there. For example, [A,B,C] with pos 2 becomes [A,C,B,C] and then
                // [A,C,B].
                listremotepersonalizado.keySequence.add((int)pos - 1, listremotepersonalizado.keySequence.get((int)pos));
                listremotepersonalizado.adapter.notifyDataSetChanged();
                listremotepersonalizado.keySequence.remove((int)pos + 1);
                listremotepersonalizado.adapter.notifyDataSetChanged();
                String s = listremotepersonalizado.sequenceToCodes();
                Log.d("wwwww", (new StringBuilder("ID")).append((int)MenuAplicativos.lastSelectedId).toString());
                listremotepersonalizado.remoteDatabase.updateSequence((int)MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, s);
            } else
            // Move the item one position down
            if (listremotepersonalizado.selectedMenu == 3 && i == 3 || listremotepersonalizado.selectedMenu == 1 && i == 2)
            {
                // Moving down inserts a copy at pos+2, after the next item, and then removes the
                // original at pos. For example, [A,B,C] with pos 0 becomes [A,B,A,C] and then
                // [B,A,C].
                listremotepersonalizado.keySequence.add((int)pos + 2, listremotepersonalizado.keySequence.get((int)pos));
                listremotepersonalizado.adapter.notifyDataSetChanged();
                listremotepersonalizado.keySequence.remove((int)pos);
                listremotepersonalizado.adapter.notifyDataSetChanged();
                String s1 = listremotepersonalizado.sequenceToCodes();
                Log.d("wwwww", (new StringBuilder("ID")).append((int)MenuAplicativos.lastSelectedId).toString());
                listremotepersonalizado.remoteDatabase.updateSequence((int)MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, s1);
            } else
            // Remove the item
            if (listremotepersonalizado.selectedMenu == 3 && i == 4 || listremotepersonalizado.selectedMenu == 0 && i == 2 || listremotepersonalizado.selectedMenu == 1 && i == 3 || listremotepersonalizado.selectedMenu == 2 && i == 3)
            {
                // Removal shifts the later items down by one before the shorter sequence is saved.
                listremotepersonalizado.keySequence.remove((int)pos);
                listremotepersonalizado.adapter.notifyDataSetChanged();
                String s2 = listremotepersonalizado.sequenceToCodes();
                Log.d("wwwww", (new StringBuilder("ID")).append((int)MenuAplicativos.lastSelectedId).toString());
                listremotepersonalizado.remoteDatabase.updateSequence((int)MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, s2);
            }
        }
        // The database is closed for every index, including those that only reopened the key
        // dialog.
        listremotepersonalizado.remoteDatabase.close();
    }
}
