package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

/**
 * AppListItemListener - Called when a menu item is clicked
 *
 */
class AppListItemListener implements OnClickListener {

    /**
     * Reached through owner.media, which is the activity that gets finished and that starts the
     * next screen.
     */
    final MediaAppListClickListener owner;

    AppListItemListener(MediaAppListClickListener owner) {
        this.owner = owner;
    }

    /**
     * item is the index into R.array.aplicativos, so that array's order must match the branches
     * below: 0 opens EntradaBasica and 11 opens Power.
     */
    @Override
    public void onClick(DialogInterface dialog, int item) {

        // Closing the dialog before finishing the activity keeps it from outliving the window it
        // belongs to.
        dialog.dismiss();

        // Intent montada mas nunca enviada
        Intent x_intent;
        x_intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // finish() only marks this activity to close, so the startActivity call below still runs
        // from it. Any index outside 0 to 11 closes this screen and opens nothing.
        owner.media.finish();

        // Index 4 starts a new Media after this one finishes, which reopens the same screen.
        if (item == 0) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), EntradaBasica.class));
        } else if (item == 1) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), Teclado.class));

        } else if (item == 2) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), MediaVLC.class));

        } else if (item == 3) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), MediaClassic.class));

        } else if (item == 4) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), Media.class));

        } else if (item == 5) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), MediaYouTube.class));

        } else if (item == 6) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), Slide.class));

        } else if (item == 7) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), Numpad.class));

        } else if (item == 8) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), PsPad.class));

        } else if (item == 9) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), CorelPad.class));

        } else if (item == 10) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), Navegador.class));

        } else if (item == 11) {
            // Redireciona o usuario para a Activity correspondente
           owner.media.startActivity(new Intent(owner.media.getBaseContext(), Power.class));

        }

    }


}
