/*
 * Handles a choice from a list dialog shown over the PsPad screen. It closes the dialog, finishes
 * the pad activity and then starts the remote screen that matches the chosen position, from 0 to
 * 11. The position-to-screen table is the same as in RemotePersonalizadoAppItemClickListener, so
 * both must change together if the list order changes.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class PsPadAppListItemClickListener implements DialogInterface.OnClickListener {

    /**
     * The owner's pad field is the activity that gets finished and that launches the next screen.
     */
    PsPadAppListItemClickListener(PsPadAppListClickListener appListClickListener) {
        owner = appListClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();

        new Intent(Intent.ACTION_MAIN).addFlags(
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // finish() only schedules the activity's end, so pad can still start the next screen
        // afterwards, and Back will not return to it.
        owner.pad.finish();
        // Positions must follow the order of the dialog's items; a position outside 0 to 11 starts
        // nothing, which leaves the pad finished with no new screen.
        if (item == 0) {
            owner.pad.startActivity(new Intent(
                    owner.pad.getBaseContext(), EntradaBasica.class));
        } else if (item == 1) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), Teclado.class));
        } else if (item == 2) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), MediaVLC.class));
        } else if (item == 3) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), MediaClassic.class));
        } else if (item == 4) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), Media.class));
        } else if (item == 5) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), MediaYouTube.class));
        } else if (item == 6) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), Slide.class));
        } else if (item == 7) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), Numpad.class));
        } else if (item == 8) {
            // Position 8 opens a fresh PsPad in place of the one just finished.
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), PsPad.class));
        } else if (item == 9) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), CorelPad.class));
        } else if (item == 10) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), Navegador.class));
        } else if (item == 11) {
            owner.pad.startActivity(new Intent(owner.pad.getBaseContext(), Power.class));
        }
    }

    final PsPadAppListClickListener owner;

}
