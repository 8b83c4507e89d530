package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * ClassicAppListClickListener - Create the menu of applications
 *
 */

class ClassicAppListClickListener implements OnClickListener {

    final MediaClassic classic;


    ClassicAppListClickListener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {


        classic.resources = classic.getApplicationContext().getResources();
        // This overwrites the shared entries field. The PC list writes the same field, so it holds
        // whichever list was opened last.
        classic.entries = classic.resources.getStringArray(R.array.aplicativos);

        // Cria uma janela flutuante para selecao do modo de entrada
        AlertDialog.Builder x_builder = new AlertDialog.Builder(classic);
        // setItems returns this same builder, so the list and the Cancel button set through x are
        // part of what x_builder creates.
        x_builder.setTitle(R.string.aplicativos);

        // Cria lista selecavel
        AlertDialog.Builder x = x_builder.setItems(classic.entries, new ClassicAppItemListener(this));

        // Adiciona um botao de quit
        x.setPositiveButton(classic.getApplicationContext().getResources().
                getString(R.string.Cancel), new ClassicAppDismissListener(this));

        // Mostra a lista de selecao
        x_builder.create().show();
    }



}
