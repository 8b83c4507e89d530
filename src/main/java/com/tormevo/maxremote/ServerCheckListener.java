/*
 * Multi-choice handler for the server list dialog. It writes each checkbox change into marcados at
 * the clicked index and then logs every flag.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class ServerCheckListener
    implements android.content.DialogInterface.OnMultiChoiceClickListener
{

    final MainActivity papa1;
    private final boolean marcados[];

    ServerCheckListener(MainActivity mainactivity, boolean checked[])
    {
        super();
        papa1 = mainactivity;
        marcados = checked;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i, boolean flag)
    {
        // The array is written in place, so the code that passed it in sees the updated flags.
        marcados[i] = flag;
        for(i = 0; i < marcados.length; i++)
            Log.d("Marcado", (new StringBuilder()).append(marcados[i]).toString());

    }
}
