/*
 * Handles a tap on an entry of the app list that OpenNumpadAppListListener shows from Numpad. It
 * closes the dialog, finishes the current Numpad activity and then starts the activity that
 * matches the tapped index, using Numpad's base context to build the Intent.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class NumpadAppItemListener implements DialogInterface.OnClickListener {

    final OpenNumpadAppListListener owner;

    NumpadAppItemListener(OpenNumpadAppListListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // The dialog is dismissed before the activity that owns it is finished, so it does not
        // outlive Numpad's window.
        paramDialogInterface.dismiss();
        // finish only schedules Numpad to close; this method keeps running, so the startActivity
        // call below still fires from the same activity.
        this.owner.numpad.finish();
        // Indexes follow the order of R.array.aplicativos and must stay in step with
        // NavegadorAppListItemListener. An index above 11 just closes Numpad.
        if (paramInt == 0) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), EntradaBasica.class));
        } else if (paramInt == 1) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Teclado.class));
        } else if (paramInt == 2) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), MediaVLC.class));
        } else if (paramInt == 3) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), MediaClassic.class));
        } else if (paramInt == 4) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Media.class));
        } else if (paramInt == 5) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), MediaYouTube.class));
        } else if (paramInt == 6) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Slide.class));
        } else if (paramInt == 7) {
            // Index 7 names Numpad itself, so choosing it closes this Numpad and launches Numpad
            // again.
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Numpad.class));
        } else if (paramInt == 8) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), PsPad.class));
        } else if (paramInt == 9) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), CorelPad.class));
        } else if (paramInt == 10) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Navegador.class));
        } else if (paramInt == 11) {
            this.owner.numpad.startActivity(new Intent(this.owner.numpad.getBaseContext(), Power.class));
        }
    }
}
