/*
 * Confirms an edit-server dialog. It closes the dialog, then posts an UpdateServerTask to the UI
 * thread of the activity behind the adapter. It hands that task the list position and the three
 * edit fields, and the task reads their text when it runs and rewrites the stored entry.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

class EditServerPositiveListener implements DialogInterface.OnClickListener {

    final ServerManageOptionsListener optionsListener;
    private final EditText nameField;
    private final EditText addressField;
    private final EditText portField;
    private final int position;

    EditServerPositiveListener(ServerManageOptionsListener optionsListener, int position, EditText nameField, EditText addressField, EditText portField) {
        this.optionsListener = optionsListener;
        this.position = position;
        this.nameField = nameField;
        this.addressField = addressField;
        this.portField = portField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled first and the update is queued after it. The adapter's context
        // is cast to Activity, so the adapter must have been built with an Activity context or the
        // cast throws.
        dialog.cancel();
        ((Activity) optionsListener.owner.adapter.getContext()).runOnUiThread(new UpdateServerTask(this,position,nameField,addressField,portField));
    }
}
