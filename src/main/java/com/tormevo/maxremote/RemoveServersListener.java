/*
 * Confirm handler for the remove-servers dialog. It deletes every server whose flag is set in
 * marcados from MainActivity.serverList. It then rewrites the stored list in the "IDEndereco"
 * preferences and refreshes papa's adapter. marcados must line up, index for index, with
 * serverList as it stood when the dialog opened.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

class RemoveServersListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainActivity papa;
    private final boolean marcados[];

    RemoveServersListener(MainActivity mainactivity, boolean checked[])
    {
        super();
        papa = mainactivity;
        marcados = checked;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        // j counts removed entries so later indexes stay aligned with the shrinking list
        i = 0;
        int j = 0;
        // Example with flags [T,F,T] on [A,B,C]: i=0 removes index 0, giving [B,C] and j=1; i=1
        // keeps B; i=2 removes index 2-1=1, giving [B].
        while(i < marcados.length) 
        {
            int k = j;
            if(marcados[i])
            {
                MainActivity.serverList.remove(i - j);
                k = j + 1;
            }
            i++;
            j = k;
        }
        String s = "";
        // A non-empty list is joined with a trailing ",rt," after each entry, while an empty list
        // is stored as an empty string.
        if(MainActivity.serverList.size() > 0)
        {
            for(i = 0; i < MainActivity.serverList.size(); i++)
                s = (new StringBuilder(String.valueOf(s))).append(MainActivity.serverList.get(i)).append(",rt,").toString();

            MainActivity.statusText.setVisibility(View.GONE);
            SharedPreferences.Editor editor = papa.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit();
            editor.putString("servidoresCadastrados", s);
            editor.commit();
            Log.d("Remover", (new StringBuilder("Dados: ")).append(s).toString());
        } else
        {
            // Shows the status text once no servers remain.
            MainActivity.statusText.setVisibility(View.VISIBLE);
            MainActivity.serverList.clear();
            SharedPreferences.Editor editor = papa.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit();
            editor.putString("servidoresCadastrados", "");
            editor.commit();
        }
        // The adapter is refreshed in both branches, after the preferences have been committed.
        papa.adapter.notifyDataSetChanged();
    }
}
