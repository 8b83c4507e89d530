/*
 * Switches away from Navegador when an item in its app dialog is tapped. It closes the dialog,
 * finishes the current Navegador and starts the activity that matches the tapped index.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class NavegadorAppListItemListener implements DialogInterface.OnClickListener {

    final OpenAppListListener owner;

    NavegadorAppListItemListener(OpenAppListListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        // finish only marks the activity to close, so the startActivity calls below still run from
        // its base context.
        this.owner.navegador.finish();
        // The index order must stay in step with the dialog's item list. An index outside 0 to 11
        // matches no branch, so Navegador just closes with no new screen.
        if (paramInt == 0) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), EntradaBasica.class));
        } else if (paramInt == 1) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), Teclado.class));
        } else if (paramInt == 2) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), MediaVLC.class));
        } else if (paramInt == 3) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), MediaClassic.class));
        } else if (paramInt == 4) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), Media.class));
        } else if (paramInt == 5) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), MediaYouTube.class));
        } else if (paramInt == 6) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), Slide.class));
        } else if (paramInt == 7) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), Numpad.class));
        } else if (paramInt == 8) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), PsPad.class));
        } else if (paramInt == 9) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), CorelPad.class));
        } else if (paramInt == 10) {
            // Index 10 starts a fresh Navegador in place of the one just finished.
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), Navegador.class));
        } else if (paramInt == 11) {
            this.owner.navegador.startActivity(new Intent(this.owner.navegador.getBaseContext(), Power.class));
        }
    }
}
