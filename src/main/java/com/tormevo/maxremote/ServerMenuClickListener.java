/*
 * Acts on the server options menu: position 0 finishes the list screen and opens
 * PersonalizarJoystick for the entry chosen by the long press, and position 1 deletes that entry
 * by its id.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

import com.tormevo.maxremote.data.JoystickDao;

class ServerMenuClickListener implements DialogInterface.OnClickListener {
    private final JoystickDao myJoystickDB;
    final ServerLongClickListener parent;

    ServerMenuClickListener(ServerLongClickListener parent, JoystickDao myJoystickDB) {
        this.parent = parent;
        this.myJoystickDB = myJoystickDB;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            parent.activity.finish();
            parent.activity.startActivity(new Intent(parent.activity.getApplicationContext(), PersonalizarJoystick.class));
        } else if (which == 1) {
            myJoystickDB.open();
            // The id comes from the static field set in ServerLongClickListener and is narrowed
            // from long to int for the delete call.
            myJoystickDB.delete((int) ServidoresEncontrados.selectedJoystickId);
            myJoystickDB.close();
            parent.activity.adapter.notifyDataSetChanged();
        }
    }
}
