/*
 * Handles a tap on an entry in the Teclado apps menu. It closes the dialog, closes the Teclado
 * screen, and opens the screen that matches the tapped position. Each position in
 * R.array.aplicativos maps to one screen class, from EntradaBasica at 0 through Power at 11.
 * KeypadAppsMenuListener loads that array and builds the dialog that calls this handler.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class AppsMenuItemListener implements DialogInterface.OnClickListener {
    final KeypadAppsMenuListener menu;

    AppsMenuItemListener(KeypadAppsMenuListener menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();

        Intent i = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Teclado closes before the check below, so it closes for any index, including one that
        // matches no branch. Choosing item 1 closes Teclado and then opens a new Teclado.
        menu.keypad.finish();

        // The index is the tapped position in R.array.aplicativos. If that array is reordered or
        // grows, these branches must change to match, or a tap opens the wrong screen or none.
        if (item == 0) {
            i = new Intent(menu.keypad.getBaseContext(), EntradaBasica.class);
            menu.keypad.startActivity(i);
        } else if (item == 1) {
            i = new Intent(menu.keypad.getBaseContext(), Teclado.class);
            menu.keypad.startActivity(i);
        } else if (item == 2) {
            i = new Intent(menu.keypad.getBaseContext(), MediaVLC.class);
            menu.keypad.startActivity(i);
        } else if (item == 3) {
            i = new Intent(menu.keypad.getBaseContext(), MediaClassic.class);
            menu.keypad.startActivity(i);
        } else if (item == 4) {
            i = new Intent(menu.keypad.getBaseContext(), Media.class);
            menu.keypad.startActivity(i);
        } else if (item == 5) {
            i = new Intent(menu.keypad.getBaseContext(), MediaYouTube.class);
            menu.keypad.startActivity(i);
        } else if (item == 6) {
            i = new Intent(menu.keypad.getBaseContext(), Slide.class);
            menu.keypad.startActivity(i);
        } else if (item == 7) {
            i = new Intent(menu.keypad.getBaseContext(), Numpad.class);
            menu.keypad.startActivity(i);
        } else if (item == 8) {
            i = new Intent(menu.keypad.getBaseContext(), PsPad.class);
            menu.keypad.startActivity(i);
        } else if (item == 9) {
            i = new Intent(menu.keypad.getBaseContext(), CorelPad.class);
            menu.keypad.startActivity(i);
        } else if (item == 10) {
            i = new Intent(menu.keypad.getBaseContext(), Navegador.class);
            menu.keypad.startActivity(i);
        } else if (item == 11) {
            i = new Intent(menu.keypad.getBaseContext(), Power.class);
            menu.keypad.startActivity(i);
        }
    }
}
