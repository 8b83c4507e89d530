package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Abre aplicativos no pc a partir do celular MaxRemote
 */
class ClassicPcAppListClickListener implements OnClickListener {

    final MediaClassic classic;


    ClassicPcAppListClickListener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {


        // Each click reloads both arrays into shared fields, and ClassicPcAppItemListener reads
        // those fields when an item is picked.
        classic.resources = classic.getApplicationContext().getResources();

        classic.entries = classic.resources.getStringArray(R.array.aplicativos_pc);
        // values must match entries in length and order, because the picked index reads both
        // arrays.
        classic.values = classic.resources.getStringArray(R.array.comando_aplicativos_pc);

        // Cria uma janela flutuante para selecao do aplicativo
        AlertDialog.Builder x_builder = new AlertDialog.Builder(classic);
        x_builder.setTitle(R.string.aplicativos);

        // Cria lista selecavel
        AlertDialog.Builder x = x_builder.setItems(classic.entries, new ClassicPcAppItemListener(this));

        // Adiciona um botao de quit
        x.setPositiveButton(classic.getApplicationContext().getResources().
                getString(R.string.Cancel), new ClassicPcAppDismissListener(this));

        // Mostra a lista de selecao
        x_builder.create().show();


    }


}
