package com.tormevo.maxremote;

import android.content.DialogInterface;

/**
 * Sends the launch command for the chosen PC application.
 */
class PcAppItemClickListener implements DialogInterface.OnClickListener {
    final PcAppListClickListener2 owner;

    PcAppItemClickListener(PcAppListClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner.entrada.udpMode) {
            // The command is "d" followed by the matching entryValues item, unchanged.
            owner.entrada.udpComunica.sendCommand("d" + owner.entrada.entryValues[which]);
        } else {
            owner.entrada.tcpComunica.sendCommand("d" + owner.entrada.entryValues[which]);
        }
    }
}
