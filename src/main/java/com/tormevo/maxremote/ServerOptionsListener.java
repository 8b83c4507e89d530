/*
 * Handles the choice made in the server options dialog. Option 0 opens MainProcurarServidores.
 * Option 1 builds an add-server dialog from the editar_servidor layout and passes its name,
 * address and port fields to AddServerConfirmListener, with AddServerCancelListener on the
 * negative button. Any other index only dismisses the first dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tormevo.maxremote.customadapter.MainProcurarServidores;

class ServerOptionsListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainActivity papa1;

    ServerOptionsListener(MainActivity mainactivity)
    {
        super();
        papa1 = mainactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        if (i == 0)
        {
            papa1.startActivity(new Intent(papa1.getApplicationContext(), MainProcurarServidores.class));
            return;
        }
        if (i == 1)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(papa1);
            builder.setTitle(R.string.adicionar_servidor);
            View view = LayoutInflater.from(papa1).inflate(R.layout.editar_servidor, null);
            // The fields are looked up in the freshly inflated view, because they belong to the
            // new dialog's layout rather than to the activity.
            EditText edittext = (EditText)view.findViewById(R.id.etNomeRede);
            EditText edittext1 = (EditText)view.findViewById(R.id.etEnderecoRede);
            EditText edittext2 = (EditText)view.findViewById(R.id.etPortaRede);
            edittext2.setHint(R.string.porta_exibicao);
            builder.setView(view);
            // The fields go to AddServerConfirmListener in name, address, port order, and this
            // listener is passed as well so the confirm side can reach papa1.
            builder.setPositiveButton(R.string.ok, new AddServerConfirmListener(this, edittext, edittext1, edittext2));
            builder.setNegativeButton(R.string.Cancel, new AddServerCancelListener(this));
            try
            {
                // If show() throws, the error is swallowed and no dialog appears.
                builder.show();
                return;
            }
            catch (Exception exception)
            {
                return;
            }
        } else
        {
            return;
        }
    }
}
