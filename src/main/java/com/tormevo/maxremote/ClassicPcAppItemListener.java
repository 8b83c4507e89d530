package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

/**
 * ClassicPcAppItemListener - Open aplication in the PC
 */
class ClassicPcAppItemListener implements OnClickListener {

    final ClassicPcAppListClickListener owner;

    ClassicPcAppItemListener(ClassicPcAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {

        // The dialog closes before sending, so it is gone even if the send throws.
        dialog.dismiss();

        // The chosen value is prefixed with d, so "abc" goes out as "dabc".
        owner.classic.conexao.setPendingMsg2("d"+owner.classic.values[item]);

        Log.i("OBJ Lidta", " " + dialog + " " + owner.classic.entries[item] + " ");

    }


}
