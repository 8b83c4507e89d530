/*
 * Saves a new server from three text fields into the shared MainActivity.serverList and then
 * persists the whole list. Empty fields are replaced with string resources, and the entry goes to
 * the head of the list. The list is then joined with ",rt," separators and written to the
 * "IDEndereco" preferences, along with the new address and port as the current choice. Finally the
 * list adapter is refreshed and MainActivity's socket is closed.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

class AddServerTask
    implements Runnable
{

    /**
     * Through its optionsListener.papa1 chain, this supplies the strings, the preferences and the
     * adapter used below.
     */
    final AddServerConfirmListener confirmListener;
    private final EditText nome;
    private final EditText editText;
    private final EditText editText_porta;

    AddServerTask(AddServerConfirmListener listener, EditText edittext, EditText edittext1, EditText edittext2)
    {
        super();
        confirmListener = listener;
        nome = edittext;
        editText = edittext1;
        editText_porta = edittext2;
    }

    @Override
    public void run()
    {
        String serverName;
        String address;
        String port;
        // Each empty field is replaced by its placeholder string resource. Non-empty text is kept
        // exactly as typed, without trimming.
        if(nome.getText().toString().equals(""))
            serverName = confirmListener.optionsListener.papa1.getString(R.string.servidor_sem_nome);
        else
            serverName = nome.getText().toString();
        if(editText.getText().toString().equals(""))
            address = confirmListener.optionsListener.papa1.getString(R.string.servidor_sem_endereco);
        else
            address = editText.getText().toString();
        if(editText_porta.getText().toString().equals(""))
            port = confirmListener.optionsListener.papa1.getString(R.string.servidor_sem_porta);
        else
            port = editText_porta.getText().toString();
        // Entry format: name,mx,address,mx,port,mx,0
        MainActivity.serverList.add(0, (new StringBuilder(String.valueOf(serverName))).append(",mx,").append(address).append(",mx,").append(port).append(",mx,").append("0").toString());
        // Rebuilds the stored string from the entire list, with a trailing separator after every
        // entry. For example, entries A and B give "A,rt,B,rt,".
        if(MainActivity.serverList.size() > 0)
        {
            String servers = "";
            for(int i = 0; i < MainActivity.serverList.size(); i++)
                servers = (new StringBuilder(String.valueOf(servers))).append(MainActivity.serverList.get(i)).append(",rt,").toString();

            // Hides the empty-list status text.
            MainActivity.statusText.setVisibility(View.GONE);
            // Stores the joined list, plus the new address and port as PrefEndereco and PrefPorta,
            // which ServerDiscoveryTask re-reads each round. commit() writes synchronously.
            SharedPreferences.Editor editor = confirmListener.optionsListener.papa1.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit();
            editor.putString("servidoresCadastrados", servers);
            editor.putString("PrefEndereco", address);
            editor.putString("PrefPorta", port);
            editor.commit();
            // The adapter is notified only after the list has changed, so the new head entry is
            // shown.
            confirmListener.optionsListener.papa1.adapter.notifyDataSetChanged();
            try
            {
                // Any failure while closing the socket is ignored, and the method returns either
                // way.
                MainActivity.closeSocket();
                return;
            }
            catch (Exception exception)
            {
                return;
            }
        } else
        {
            // When the list is empty, the status text is shown and an empty list string is stored.
            MainActivity.statusText.setVisibility(View.VISIBLE);
            MainActivity.serverList.clear();
            SharedPreferences.Editor editor = confirmListener.optionsListener.papa1.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit();
            editor.putString("servidoresCadastrados", "");
            editor.commit();
            confirmListener.optionsListener.papa1.adapter.notifyDataSetChanged();
            return;
        }
    }
}
