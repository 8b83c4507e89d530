/*
 * Switches to the remote screen picked in a list dialog. It dismisses the dialog, finishes the
 * owner's activity and starts the activity whose position in the if-chain equals the chosen index,
 * 0 to 11. An index outside that range only closes the dialog and the activity.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class AppListItemClickListener implements DialogInterface.OnClickListener {
    final EntradaBasicaAppListClickListener owner;

    AppListItemClickListener(EntradaBasicaAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finish comes first but only marks the activity for closing, so the startActivity calls
        // below still work from it.
        owner.entrada.finish();
        if (which == 0) {
            // Each index opens the activity at that position in the chain below, so the dialog's
            // items must stay in this order. Index 0 starts EntradaBasica again as a fresh
            // instance.
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), EntradaBasica.class));
            return;
        }
        if (which == 1) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), Teclado.class));
            return;
        }
        if (which == 2) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), MediaVLC.class));
            return;
        }
        if (which == 3) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), MediaClassic.class));
            return;
        }
        if (which == 4) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), Media.class));
            return;
        }
        if (which == 5) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), MediaYouTube.class));
            return;
        }

        // From index 6 on there is no return, but the values being compared are all different, so
        // at most one branch runs.
        if (which == 6) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), Slide.class));
        }

        if (which == 7) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), Numpad.class));
        }

        if (which == 8) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), PsPad.class));
        }
        if (which == 9) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), CorelPad.class));
        }
        if (which == 10) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), Navegador.class));
        }
        if (which == 11) {
            owner.entrada.startActivity(new Intent(owner.entrada.getBaseContext(), Power.class));
        }
    }
}
