package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

/**
 * PcAppItemListener - Envia ao PC o comando do aplicativo escolhido
 */
class PcAppItemListener implements OnClickListener {

    final MediaPcAppListClickListener owner;

    PcAppItemListener(MediaPcAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {

        // The dialog closes before sending, so it is gone even if the send throws.
        dialog.dismiss();

        // The chosen value is prefixed with d, so "abc" goes out as "dabc".
        owner.media.conexao.setPendingMsg2("d"+owner.media.values[item]);

        Log.i("OBJ Lidta", " " + dialog + " " + owner.media.entries[item] + " ");

    }


}
