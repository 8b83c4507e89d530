/*
 * Saves a server typed into the tutorial's add-server form. Empty fields are replaced with default
 * strings from resources. The entry is put at the front of the servidoresCadastrados list in the
 * IDEndereco preferences, and its host and port also become PrefEndereco and PrefPorta.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

class SaveServerRunnable implements Runnable {
    final AddServerConfirmListener owner;


    private final EditText nameField;

    private final EditText addressField;
    private final EditText portField;

    SaveServerRunnable(AddServerConfirmListener owner, EditText nameField, EditText addressField, EditText portField) {
        this.owner = owner;
        this.nameField = nameField;
        this.addressField = addressField;
        this.portField = portField;
    }

    @Override
    public void run() {
        String nome;
        String host;
        String porta;
        SharedPreferences prefs;
        SharedPreferences.Editor ed;
        String listaServidoresCadastrados;
        if (this.nameField.getText().toString().equals("")) {
            // owner.owner.owner is the Tutorial2Fragment, which supplies both getString and the
            // activity used for the preferences.
            nome = owner.owner.owner.getString(R.string.servidor_sem_nome);
        } else {
            nome = this.nameField.getText().toString();
        }

        if (addressField.getText().toString().equals("")) {
            host = owner.owner.owner.getString(R.string.servidor_sem_endereco);
        } else {
            host = addressField.getText().toString();
        }
        if (portField.getText().toString().equals("")) {
            porta = owner.owner.owner.getString(R.string.servidor_sem_porta);
        } else {
            porta = portField.getText().toString();
        }
        prefs = owner.owner.owner.getActivity().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        ed = prefs.edit();
        listaServidoresCadastrados = prefs.getString("servidoresCadastrados", "");
        // An entry is name, host, port and a 0 joined by ",mx," and ended by ",rt,". Example: name
        // Sala, host pc1 and port 1234 added to an empty list give "Sala,mx,pc1,mx,1234,mx,0,rt,".
        ed.putString("servidoresCadastrados", nome + ",mx," + host + ",mx," + porta + ",mx," + "0" + ",rt," + listaServidoresCadastrados);
        ed.putString("PrefEndereco", host);
        ed.putString("PrefPorta", porta);
        ed.commit();
    }
}
