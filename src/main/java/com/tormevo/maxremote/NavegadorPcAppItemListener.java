package com.tormevo.maxremote;

import android.content.DialogInterface;

class NavegadorPcAppItemListener implements DialogInterface.OnClickListener {

    final OpenPcAppListListener owner;

    NavegadorPcAppItemListener(OpenPcAppListListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        // udog picks the UDP link, otherwise TCP. Either way the payload is d followed
        // by the command at the tapped index.
        if (this.owner.navegador.udog) {
            this.owner.navegador.linku.setPendingMsg1("d" + String.valueOf(this.owner.navegador.choiceSequence[paramInt]));
            return;
        }
        this.owner.navegador.link.setPendingMsg1("d" + String.valueOf(this.owner.navegador.choiceSequence[paramInt]));
    }
}
