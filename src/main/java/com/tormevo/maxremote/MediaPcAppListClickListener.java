package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * MediaPcAppListClickListener - Function to open aplications in PC
 *
 */
class MediaPcAppListClickListener implements OnClickListener {

    final Media media;

    private final long[] pattern;
    private final Vibrator vibrator;

    MediaPcAppListClickListener(Media media, Vibrator vibrator, long[] pattern) {
        this.media = media;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {

        //Vibrar conforme pattern
        vibrator.vibrate(pattern, -1);

        // Each click reloads both arrays into shared fields, and PcAppItemListener reads those
        // fields when an item is picked.
        media.resources = media.getApplicationContext().getResources();

        media.entries = media.resources.getStringArray(R.array.aplicativos_pc);
        // values must match entries in length and order, because the picked index reads both
        // arrays.
        media.values = media.resources.getStringArray(R.array.comando_aplicativos_pc);

        // Cria uma janela flutuante para selecao do aplicativo
        AlertDialog.Builder x_builder = new AlertDialog.Builder(media);
        x_builder.setTitle(R.string.aplicativos);

        // Cria lista selecavel
        AlertDialog.Builder x = x_builder.setItems(media.entries, new PcAppItemListener(this));

        // Adiciona um botao de quit
        x.setPositiveButton(media.getApplicationContext().getResources().
                getString(R.string.Cancel), new MediaPcAppDismissListener(this));

        // Mostra a lista de selecao
        x_builder.create().show();

    }


}
