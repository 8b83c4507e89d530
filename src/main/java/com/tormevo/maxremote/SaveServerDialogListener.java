/*
 * Handles the confirm button of the add-server dialog. It reads the typed name and port and builds
 * a RemoteSettings record. It stores that record unless an entry with the same name exists, keeps
 * the entry's id in ServidoresEncontrados.selectedJoystickId, and moves on to
 * PersonalizarJoystick.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.model.RemoteSettings;

class SaveServerDialogListener implements DialogInterface.OnClickListener {
    private final EditText addressInput;
    final ServidoresEncontrados activity;
    private final EditText portInput;

    SaveServerDialogListener(ServidoresEncontrados activity, EditText addressInput, EditText portInput) {
        this.activity = activity;
        this.addressInput = addressInput;
        this.portInput = portInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String valor = addressInput.getText().toString();
        final String portaForm = portInput.getText().toString();
        // Only a completely empty name is refused; a name made only of spaces passes and is stored
        // as typed.
        if (valor.equals("")) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.msg_vazio), Toast.LENGTH_SHORT).show();
        } else {
            RemoteSettings myRemote = new RemoteSettings();
            myRemote.setName(valor);
            // Settings 1 to 38 each start at -50; the calls are not in numeric order, but every
            // slot gets the same value.
            myRemote.setSetting1(-50);
            myRemote.setSetting2(-50);
            myRemote.setSetting3(-50);
            myRemote.setSetting4(-50);
            myRemote.setSetting5(-50);
            myRemote.setSetting6(-50);
            myRemote.setSetting7(-50);
            myRemote.setSetting8(-50);
            myRemote.setSetting9(-50);
            myRemote.setSetting10(-50);
            myRemote.setSetting11(-50);
            myRemote.setSetting12(-50);
            myRemote.setSetting13(-50);
            myRemote.setSetting14(-50);
            myRemote.setSetting15(-50);
            myRemote.setSetting16(-50);
            myRemote.setSetting17(-50);
            myRemote.setSetting18(-50);
            myRemote.setSetting19(-50);
            myRemote.setSetting20(-50);
            myRemote.setSetting21(-50);
            myRemote.setSetting22(-50);
            myRemote.setSetting23(-50);
            myRemote.setSetting24(-50);
            myRemote.setSetting25(-50);
            myRemote.setSetting26(-50);
            myRemote.setSetting27(-50);
            myRemote.setSetting28(-50);
            myRemote.setSetting33(-50);
            myRemote.setSetting34(-50);
            myRemote.setSetting29(-50);
            myRemote.setSetting30(-50);
            myRemote.setSetting35(-50);
            myRemote.setSetting36(-50);
            myRemote.setSetting31(-50);
            myRemote.setSetting32(-50);
            myRemote.setSetting37(-50);
            myRemote.setSetting38(-50);
            // The port text goes into the caption as typed, with no check that it is a number or
            // not empty.
            myRemote.setCaption(portaForm);
            JoystickDao myJoystickDB = new JoystickDao(activity);
            myJoystickDB.open();
            try {
                // A lookup result of -1 means no entry has this name, so saving the same name
                // twice keeps the first record and reuses its id.
                if (myJoystickDB.findIdByName(valor, valor) == -1L) {
                    myJoystickDB.insert(myRemote);
                }
                // The second lookup fetches the id of the row just inserted, or of the one that
                // already existed.
                ServidoresEncontrados.selectedJoystickId = myJoystickDB.findIdByName(valor, valor);
                activity.finish();
                activity.startActivity(new Intent(activity.getApplicationContext(), PersonalizarJoystick.class));
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
            }
            myJoystickDB.close();
        }
    }
}
