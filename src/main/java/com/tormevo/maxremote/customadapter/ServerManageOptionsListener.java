/*
 * Acts on the option picked for one server, given its list position and its name and "host:port"
 * text views, after first dismissing the options dialog. Option 0 saves that host and port as the
 * chosen server in the "IDEndereco" preferences and finishes the hosting activity. Option 1 opens
 * an edit dialog filled from ListarServidores.servers, whose OK goes to
 * EditServerPositiveListener. Option 2 posts a RemoveServerTask to the UI thread, and any other id
 * does nothing.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevo.maxremote.R;

class ServerManageOptionsListener implements DialogInterface.OnClickListener {

    final ServerLongClickListener owner;
    private final TextView nameView;
    private final TextView addressView;
    private final int position;

    ServerManageOptionsListener(ServerLongClickListener owner, TextView addressView, TextView nameView, int position) {
        this.owner = owner;
        this.addressView = addressView;
        this.nameView = nameView;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        if(id==0){
            SharedPreferences prefs5;
            prefs5 = this.owner.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            String s = prefs5.getString("servidoresCadastrados", "");
            SharedPreferences.Editor et = prefs5.edit();
            // The address text must look like "host:port"; with no colon the split has one element
            // and c2[1] throws.
            String[] c2 = addressView.getText().toString().split(":");
            et.putString("PrefEndereco", c2[0]);
            et.putString("PrefPorta", c2[1]);
            Log.d("SALVA2",""+s+nameView.getText()+",mx,"+c2[0]+",mx,"+c2[1]+",mx,"+0+",rt,");
            // commit writes synchronously, so the choice is stored before the activity finishes.
            et.commit();
            ((Activity) this.owner.adapter.getContext()).finish();
        } else if(id==1){
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.adapter.getContext());
            builder.setTitle(R.string.editar_servidor);
            LayoutInflater inflater = LayoutInflater.from(this.owner.adapter.getContext());
            View view = inflater.inflate(R.layout.editar_servidor, null);
            EditText etNome =(EditText) view.findViewById(R.id.etNomeRede);
            EditText etEndereco =(EditText) view.findViewById(R.id.etEnderecoRede);
            EditText etPorta =(EditText) view.findViewById(R.id.etPortaRede);
            // Stored entries split on ",mx," into name, address and port at indexes 0 to 2.
            String[] s1 = ListarServidores.servers.get(position).toString().split(",mx,");
            etNome.setText(s1[0]);
            etEndereco.setText(s1[1]);
            etPorta.setText(s1[2]);
            builder.setView(view);
            builder.setPositiveButton(R.string.ok, new EditServerPositiveListener(this,position,etNome,etEndereco,etPorta));
            builder.setNegativeButton(R.string.Cancel, new CancelButtonListener(this));
            try {
                builder.show();
            } catch (Exception e){}
        } else if(id==2){
            ((Activity) this.owner.adapter.getContext()).runOnUiThread(new RemoveServerTask(this,position));
        }
    }

}
