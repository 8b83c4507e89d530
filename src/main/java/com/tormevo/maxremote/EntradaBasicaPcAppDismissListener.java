/*
 * Serves as the Cancel button of the PC app dialog built by EntradaBasicaPcAppListClickListener,
 * closing it without sending any command.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

/**
 * Closes the PC app list without sending anything.
 */
class EntradaBasicaPcAppDismissListener implements DialogInterface.OnClickListener {
    final EntradaBasicaPcAppListClickListener owner;

    EntradaBasicaPcAppDismissListener(EntradaBasicaPcAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
