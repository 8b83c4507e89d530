/*
 * Replaces one saved server with the values typed into an edit dialog and saves the whole list. It
 * removes the entry at position and builds a new "name,mx,address,mx,port,mx,0" string. It puts
 * that string back at the same index, so list order is kept. The list is then written to
 * "servidoresCadastrados" with ",rt," after each entry, the placeholder is updated and the adapter
 * redraws. It touches views, so EditServerPositiveListener runs it on the UI thread.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.tormevo.maxremote.R;

class UpdateServerTask implements Runnable {

    final EditServerPositiveListener parent;
    private final EditText nameField;
    private final EditText addressField;
    private final EditText portField;
    private final int position;

    UpdateServerTask(EditServerPositiveListener parent, int position, EditText nameField, EditText addressField, EditText portField) {
        this.parent = parent;
        this.position = position;
        this.nameField = nameField;
        this.addressField = addressField;
        this.portField = portField;
    }

    @Override
    public void run() {
        String saida="";
        SharedPreferences prefs5;
        Log.d("Remover", "pos: "+position);
        // Removing and then re-adding at the same index keeps the list length unchanged; a
        // position outside the list throws here.
        ListarServidores.servers.remove(position);
        // Each blank field is replaced by a string resource. For example, an empty port field
        // stores the text of R.string.servidor_sem_porta, and the port is not checked to be
        // numeric.
        String data1 = nameField.getText().toString().equals("") ? parent.optionsListener.owner.adapter.getContext().getString(R.string.servidor_sem_nome) : nameField.getText().toString();
        String data2 = addressField.getText().toString().equals("") ? parent.optionsListener.owner.adapter.getContext().getString(R.string.servidor_sem_endereco) : addressField.getText().toString();
        String data3 = portField.getText().toString().equals("") ? parent.optionsListener.owner.adapter.getContext().getString(R.string.servidor_sem_porta) : portField.getText().toString();
        String dados = data1+",mx,"+data2+",mx,"+data3+",mx,"+0;

        // The edited entry goes back where the old one was.
        ListarServidores.servers.add(position, dados);

        if(ListarServidores.servers.size()>0){
            for (int i=0; i<ListarServidores.servers.size(); i++){
                // Example: entries A and B serialize to "A,rt,B,rt,", the same format
                // RemoveServerTask writes.
                saida += ListarServidores.servers.get(i)+",rt,";
            }
            ListarServidores.blankView.setVisibility(View.GONE);
            prefs5 = parent.optionsListener.owner.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            SharedPreferences.Editor et = prefs5.edit();
            et.putString("servidoresCadastrados",saida);
            et.commit();
            Log.d("Remover", "Dados: "+saida);
        } else {
            ListarServidores.blankView.setVisibility(View.VISIBLE);
            ListarServidores.servers.clear();
            prefs5 = parent.optionsListener.owner.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            SharedPreferences.Editor et = prefs5.edit();
            et.putString("servidoresCadastrados","");
            et.commit();
        }
        // Redraw the list; ServerAdapter's override turns a failed refresh into a toast.
        parent.optionsListener.owner.adapter.notifyDataSetChanged();
    }

}
