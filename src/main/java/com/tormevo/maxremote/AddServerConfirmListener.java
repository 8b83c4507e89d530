/*
 * Handles OK on the add-server form for two kinds of caller, one per constructor. It passes the
 * name, address and port fields to a Runnable posted with runOnUiThread.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OK on the add-server dialog: closes it, then saves. The tutorial's dialog (owner) saves with
 * SaveServerRunnable; the server list's menu (optionsListener) saves with AddServerTask.
 */
class AddServerConfirmListener implements DialogInterface.OnClickListener {
    final AddServerClickListener owner;
    final ServerOptionsListener optionsListener;
    private final EditText nameField;
    private final EditText addressField;
    private final EditText portField;

    AddServerConfirmListener(AddServerClickListener owner, EditText nameField, EditText addressField, EditText portField) {
        this.owner = owner;
        this.optionsListener = null;
        this.nameField = nameField;
        this.addressField = addressField;
        this.portField = portField;
    }

    AddServerConfirmListener(ServerOptionsListener listener, EditText edittext, EditText edittext1, EditText edittext2)
    {
        super();
        owner = null;
        optionsListener = listener;
        nameField = edittext;
        addressField = edittext1;
        portField = edittext2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Only optionsListener decides the path, so when it is null the owner chain must reach a
        // fragment that is attached to an activity.
        if (optionsListener != null) {
            optionsListener.papa1.runOnUiThread(new AddServerTask(this, nameField, addressField, portField));
            return;
        }
        // The dialog is already cancelled here, but the posted Runnable still reads the three
        // EditText objects later, which is why they are kept in this listener.
        owner.owner.getActivity().runOnUiThread(new SaveServerRunnable(this, this.nameField, this.addressField, this.portField));
    }
}
