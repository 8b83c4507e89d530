/*
 * Sends the item picked in a list of PC-side apps: it dismisses the dialog and queues the command
 * in slot 2 of the UDP or TCP sender. which indexes valueApps directly, so the dialog's items must
 * match that array in order and length.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PcAppItemClickListener implements DialogInterface.OnClickListener {
    final EntradaBasicaPcAppListClickListener owner;

    PcAppItemClickListener(EntradaBasicaPcAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner.entrada.Protocolo) {
            // The command is "d" followed by the matching valueApps item, unchanged.
            owner.entrada.ComunicacaoUDP.setPendingMsg2("d" + owner.entrada.valueApps[which]);
        } else {
            owner.entrada.Comunicacao.setPendingMsg2("d" + owner.entrada.valueApps[which]);
        }
    }
}
