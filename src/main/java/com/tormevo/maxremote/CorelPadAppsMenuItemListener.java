/*
 * Handles a tap on an entry in the CorelPad apps menu. It closes the dialog, closes the CorelPad
 * screen, and opens the screen at that position. Positions 0 through 11 follow the order of
 * R.array.aplicativos, which CorelPadAppsMenuListener loads to build the menu.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class CorelPadAppsMenuItemListener implements DialogInterface.OnClickListener {
    final CorelPadAppsMenuListener menu;

    CorelPadAppsMenuItemListener(CorelPadAppsMenuListener menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();

        Intent i = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // The pad closes before any branch is checked. An index of 12 or more leaves no screen
        // open from this handler, and item 9 reopens CorelPad.
        menu.pad.finish();

        // Branch order must match the entry order in R.array.aplicativos, because the index is
        // only a position in that array.
        if (item == 0) {
            i = new Intent(menu.pad.getBaseContext(), EntradaBasica.class);
            menu.pad.startActivity(i);
        } else if (item == 1) {
            i = new Intent(menu.pad.getBaseContext(), Teclado.class);
            menu.pad.startActivity(i);
        } else if (item == 2) {
            i = new Intent(menu.pad.getBaseContext(), MediaVLC.class);
            menu.pad.startActivity(i);
        } else if (item == 3) {
            i = new Intent(menu.pad.getBaseContext(), MediaClassic.class);
            menu.pad.startActivity(i);
        } else if (item == 4) {
            i = new Intent(menu.pad.getBaseContext(), Media.class);
            menu.pad.startActivity(i);
        } else if (item == 5) {
            i = new Intent(menu.pad.getBaseContext(), MediaYouTube.class);
            menu.pad.startActivity(i);
        } else if (item == 6) {
            i = new Intent(menu.pad.getBaseContext(), Slide.class);
            menu.pad.startActivity(i);
        } else if (item == 7) {
            i = new Intent(menu.pad.getBaseContext(), Numpad.class);
            menu.pad.startActivity(i);
        } else if (item == 8) {
            i = new Intent(menu.pad.getBaseContext(), PsPad.class);
            menu.pad.startActivity(i);
        } else if (item == 9) {
            i = new Intent(menu.pad.getBaseContext(), CorelPad.class);
            menu.pad.startActivity(i);
        } else if (item == 10) {
            i = new Intent(menu.pad.getBaseContext(), Navegador.class);
            menu.pad.startActivity(i);
        } else if (item == 11) {
            i = new Intent(menu.pad.getBaseContext(), Power.class);
            menu.pad.startActivity(i);
        }
    }
}
