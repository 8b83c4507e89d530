package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OK on the add-server dialog: closes it, then saves.
 */
class AddServerConfirmListener implements DialogInterface.OnClickListener {
    final AddServerClickListener owner;
    private final EditText nameField;

    private final EditText addressField;
    private final EditText portField;


    AddServerConfirmListener(AddServerClickListener owner, EditText nameField, EditText addressField, EditText portField) {
        this.owner = owner;
        this.nameField = nameField;
        this.addressField = addressField;
        this.portField = portField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // runOnUiThread runs at once when already on the UI thread, which holds the fields' views.
        owner.owner.getActivity().runOnUiThread(new SaveServerRunnable(this, this.nameField, this.addressField, this.portField));
    }
}
