package com.tormevo.maxremote;

import android.content.DialogInterface;

class PcAppItemListener2 implements DialogInterface.OnClickListener {

    final OpenPcAppListListener owner;

    PcAppItemListener2(OpenPcAppListListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        // fastConnection picks the UDP link, otherwise TCP. Either way the payload is d followed
        // by the command at the tapped index.
        if (this.owner.navegador.fastConnection) {
            this.owner.navegador.udpLink.send("d" + String.valueOf(this.owner.navegador.choices[paramInt]));
            return;
        }
        this.owner.navegador.tcpLink.send("d" + String.valueOf(this.owner.navegador.choices[paramInt]));
    }
}
