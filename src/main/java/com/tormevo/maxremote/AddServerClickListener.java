/*
 * Opens the manual add-server dialog from the tutorial's second page. It inflates the
 * editar_servidor form and uses that form as the dialog's content. It passes the form's name,
 * address and port fields to AddServerConfirmListener for OK, and it gives Cancel to
 * TutorialAddServerCancelListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class AddServerClickListener implements View.OnClickListener {
    final Tutorial2Fragment owner;

    AddServerClickListener(Tutorial2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setTitle(R.string.adicionar_servidor);
        View layout = LayoutInflater.from(owner.getActivity()).inflate(R.layout.editar_servidor, null);
        EditText etNomeRede = (EditText) layout.findViewById(R.id.etNomeRede);
        EditText etEnderecoRede = (EditText) layout.findViewById(R.id.etEnderecoRede);
        EditText etPortaRede = (EditText) layout.findViewById(R.id.etPortaRede);
        etPortaRede.setHint(R.string.porta_exibicao);
        builder.setView(layout);
        builder.setPositiveButton(R.string.ok, new AddServerConfirmListener(this, etNomeRede, etEnderecoRede, etPortaRede));
        builder.setNegativeButton(R.string.Cancel, new TutorialAddServerCancelListener(this));
        try {
            // Any exception from show is caught and dropped, so a failed show leaves no dialog and
            // reports no error.
            builder.show();
        } catch (Exception e) {
        }
    }
}
