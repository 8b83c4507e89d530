/*
 * Deletes one saved server from the shared list ListarServidores.servers. It then writes the
 * remaining list to the "IDEndereco" preferences under "servidoresCadastrados", with ",rt," after
 * each entry. Last, it toggles the empty-list placeholder and tells the adapter to redraw, and
 * because it touches views it must run on the UI thread.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

class RemoveServerTask implements Runnable {

    final ServerManageOptionsListener owner;
    private final int position;

    RemoveServerTask(ServerManageOptionsListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        String saida="";
        SharedPreferences prefs5;
        Log.d("Remover", "pos: "+position);
        // Removal is by index, so a position outside the list throws IndexOutOfBoundsException
        // before anything is saved.
        ListarServidores.servers.remove(position);
        if(ListarServidores.servers.size()>0){
            for (int i=0; i<ListarServidores.servers.size(); i++){
                // Example: remaining entries A and B give "A,rt,B,rt,", the same format
                // SaveServerClickListener prepends to.
                saida += ListarServidores.servers.get(i)+",rt,";
            }
            ListarServidores.blankView.setVisibility(View.GONE);
            prefs5 = this.owner.owner.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            SharedPreferences.Editor et = prefs5.edit();
            et.putString("servidoresCadastrados",saida);
            et.commit();
            Log.d("Remover", "Dados: "+saida);
        } else {
            // With nothing left, the placeholder is shown and the stored list is set to an empty
            // string.
            ListarServidores.blankView.setVisibility(View.VISIBLE);
            ListarServidores.servers.clear();
            prefs5 = this.owner.owner.adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            SharedPreferences.Editor et = prefs5.edit();
            et.putString("servidoresCadastrados","");
            et.commit();
        }
        // Redraw after the change; ServerAdapter's override shows a toast instead of throwing if
        // the refresh fails.
        this.owner.owner.adapter.notifyDataSetChanged();
    }

}
