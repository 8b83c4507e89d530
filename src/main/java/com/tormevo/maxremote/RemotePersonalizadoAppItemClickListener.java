/*
 * Responds to a choice in a list dialog by closing the dialog, finishing the activity held by the
 * owning ListButtonListener and starting the remote screen at the chosen position, from 0 to 11.
 * For example, picking position 2 ends the current screen and opens MediaVLC. The table is the
 * same as in PsPadAppListItemClickListener, so the two must be kept in step.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

/*
 * Listens to the event +-> open the application
 */
class RemotePersonalizadoAppItemClickListener implements DialogInterface.OnClickListener {


    /**
     * Its activity field is both the screen being closed and the context used to launch the next
     * one.
     */
    final ListButtonListener owner;

    RemotePersonalizadoAppItemClickListener(ListButtonListener listButtonListener) {
        owner = listButtonListener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed first so it does not outlive the activity that is finished next.
        dialog.dismiss();
        int itemPosition = which;
        // finish() only schedules the end of the activity, so it can still call startActivity
        // below, and Back will not lead back to it.
        owner.activity.finish();
        // Positions must follow the order of the dialog's items; any value outside 0 to 11 starts
        // no screen, which leaves the activity finished with nothing new opened.
        if (itemPosition == 0) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), EntradaBasica.class));
        } else if (itemPosition == 1) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), Teclado.class));
        } else if (itemPosition == 2) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), MediaVLC.class));
        } else if (itemPosition == 3) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), MediaClassic.class));
        } else if (itemPosition == 4) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), Media.class));
        } else if (itemPosition == 5) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), MediaYouTube.class));
        } else if (itemPosition == 6) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), Slide.class));
        } else if (itemPosition == 7) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), Numpad.class));
        } else if (itemPosition == 8) {
            // Position 8 opens PsPad and position 9 opens CorelPad, each as a new instance.
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), PsPad.class));
        } else if (itemPosition == 9) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), CorelPad.class));
        } else if (itemPosition == 10) {
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), Navegador.class));
        } else if (itemPosition == 11) {
            // Position 11 is the last handled entry, so adding a list item also needs a branch
            // here.
            owner.activity.startActivity(new Intent(owner.activity
                    .getBaseContext(), Power.class));
        }
    }
}
