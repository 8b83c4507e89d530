/*
 * Turns a tap on an entry of the app list dialog into a change of screen. It closes the dialog,
 * finishes the current MediaYouTube activity and starts the activity whose position matches the
 * tapped index.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

class YouTubeAppLaunchListener implements DialogInterface.OnClickListener{

    YouTubeAppListListener parent;

    YouTubeAppLaunchListener(YouTubeAppListListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // finish runs before the index check, so a tap whose index falls outside 0 to 11 closes
        // this screen without opening another.
        parent.c.finish();
        // Indices follow the order of R.array.aplicativos, which YouTubeAppListListener hands to
        // setItems, so reordering that array changes which screen each entry opens. For example,
        // the sixth entry gives which 5 and reopens MediaYouTube itself.
        if (which == 0) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), EntradaBasica.class));
        } else if (which == 1) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), Teclado.class));
        } else if (which == 2) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), MediaVLC.class));
        } else if (which == 3) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), MediaClassic.class));
        } else if (which == 4) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), Media.class));
        } else if (which == 5) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), MediaYouTube.class));
        } else if (which == 6) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), Slide.class));
        } else if (which == 7) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), Numpad.class));
        } else if (which == 8) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), PsPad.class));
        } else if (which == 9) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), CorelPad.class));
        } else if (which == 10) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), Navegador.class));
        } else if (which == 11) {
            parent.c.startActivity(new Intent(parent.c
                    .getBaseContext(), Power.class));
        }
    }
}
