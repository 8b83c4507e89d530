package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * MediaAppListClickListener - Mostra a lista de modos de entrada do aparelho
 */

class MediaAppListClickListener implements OnClickListener {

    /**
     * Activity the dialog is shown on. AppListItemListener reaches it through this field to finish
     * it and start the chosen screen.
     */
    final Media media;


    private final long[] pattern;
    private final Vibrator vibrator;

    MediaAppListClickListener(Media media, Vibrator vibrator, long[] pattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {

        // A repeat index of -1 plays the pattern once, without looping.
        vibrator.vibrate(pattern, -1);

        media.resources = media.getApplicationContext().getResources();
        // This overwrites the shared entries field. The PC list writes the same field, so it holds
        // whichever list was opened last.
        media.entries = media.resources.getStringArray(R.array.aplicativos);

        // Cria uma janela flutuante para selecao do modo de entrada
        AlertDialog.Builder x_builder = new AlertDialog.Builder(media);
        // setItems returns this same builder, so the list and the Cancel button set through x are
        // part of what x_builder creates.
        x_builder.setTitle(R.string.aplicativos);

        // Cria lista selecavel
        AlertDialog.Builder x = x_builder.setItems(media.entries, new AppListItemListener(this));

        // Adiciona um botao de quit
        x.setPositiveButton(media.getApplicationContext().getResources().
                getString(R.string.Cancel), new MediaAppListDismissListener(this));

        // Mostra a lista de selecao
        x_builder.create().show();
    }


}
