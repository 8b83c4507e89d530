/*
 * Dismisses the dialog whose button it is attached to; ListButtonListener uses it as the Cancel
 * button of its applications list.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ListButtonListener owner;

    DismissClickListener(ListButtonListener listButtonListener) {
        owner = listButtonListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
