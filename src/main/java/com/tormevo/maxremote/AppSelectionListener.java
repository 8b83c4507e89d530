/*
 * Turns the position picked in the application-list dialog into a screen launch: the dialog is
 * closed, the hosting Slide activity is finished, and the screen for that position is started.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class AppSelectionListener implements DialogInterface.OnClickListener {
    final AppListClickListener parent;

    AppSelectionListener(AppListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finish() only marks the activity for finishing, so the startActivity calls below still
        // run from it; the activity is finished even when the position matches no branch.
        parent.activity.finish();
        // Positions 0 to 11 follow the order of the labels array loaded by AppListClickListener;
        // position 6 starts a fresh Slide, so choosing it replaces the current screen with a new
        // copy of the same one.
        if (which == 0) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), EntradaBasica.class));
        } else if (which == 1) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), Teclado.class));
        } else if (which == 2) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), MediaVLC.class));
        } else if (which == 3) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), MediaClassic.class));
        } else if (which == 4) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), Media.class));
        } else if (which == 5) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), MediaYouTube.class));
        } else if (which == 6) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), Slide.class));
        } else if (which == 7) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), Numpad.class));
        } else if (which == 8) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), PsPad.class));
        } else if (which == 9) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), CorelPad.class));
        } else if (which == 10) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), Navegador.class));
        } else if (which == 11) {
            parent.activity.startActivity(new Intent(parent.activity.getBaseContext(), Power.class));
        }
    }
}
