/*
 * Handles the save button of MenuJoysticks' new-joystick dialog. An empty name is rejected with a
 * toast; otherwise a RemoteSettings is built with every numbered setting at -50 and the second
 * field as its caption. It is inserted through JoystickDao unless a record with that name is
 * already found, its id goes into MenuJoysticks.lastSelectedId, and MenuJoysticks is replaced by
 * the PersonalizarJoystick screen. The DAO is opened before the lookup and closed after the whole
 * attempt.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.model.RemoteSettings;

class JoysticksSaveListener implements DialogInterface.OnClickListener  {

    final MenuJoysticks joysticks;
    private final EditText nameInput;
    private final EditText valueInput;

    JoysticksSaveListener(MenuJoysticks joysticks, EditText nameInput, EditText valueInput) {
        this.joysticks = joysticks;
        this.nameInput =  nameInput;
        this.valueInput =  valueInput;
    }

    public void onClick(DialogInterface dialog, int which) {

        String Nome = nameInput.getText().toString();
        String Descricao = valueInput.getText().toString();

        // Only the exact empty string is rejected; a name made of spaces passes, since it is not
        // trimmed.
        if(Nome.equals("")){
            Toast.makeText(joysticks.getApplicationContext(), joysticks.getResources().getString(R.string.msg_vazio), Toast.LENGTH_SHORT).show();
        }else{
            RemoteSettings remoteSettings = new RemoteSettings();
            remoteSettings.setName(Nome);
            // Settings 1 through 38 each get -50; 29 to 38 are assigned out of numeric order,
            // which has no effect on the result.
            remoteSettings.setSetting1(-50);
            remoteSettings.setSetting2(-50);
            remoteSettings.setSetting3(-50);
            remoteSettings.setSetting4(-50);
            remoteSettings.setSetting5(-50);
            remoteSettings.setSetting6(-50);
            remoteSettings.setSetting7(-50);
            remoteSettings.setSetting8(-50);
            remoteSettings.setSetting9(-50);
            remoteSettings.setSetting10(-50);
            remoteSettings.setSetting11(-50);
            remoteSettings.setSetting12(-50);
            remoteSettings.setSetting13(-50);
            remoteSettings.setSetting14(-50);
            remoteSettings.setSetting15(-50);
            remoteSettings.setSetting16(-50);
            remoteSettings.setSetting17(-50);
            remoteSettings.setSetting18(-50);
            remoteSettings.setSetting19(-50);
            remoteSettings.setSetting20(-50);
            remoteSettings.setSetting21(-50);
            remoteSettings.setSetting22(-50);
            remoteSettings.setSetting23(-50);
            remoteSettings.setSetting24(-50);
            remoteSettings.setSetting25(-50);
            remoteSettings.setSetting26(-50);
            remoteSettings.setSetting27(-50);
            remoteSettings.setSetting28(-50);
            remoteSettings.setSetting33(-50);
            remoteSettings.setSetting34(-50);
            remoteSettings.setSetting29(-50);
            remoteSettings.setSetting30(-50);
            remoteSettings.setSetting35(-50);
            remoteSettings.setSetting36(-50);
            remoteSettings.setSetting31(-50);
            remoteSettings.setSetting32(-50);
            remoteSettings.setSetting37(-50);
            remoteSettings.setSetting38(-50);
            remoteSettings.setCaption(Descricao);

            JoystickDao joystickDao = new JoystickDao(joysticks);
            joystickDao.open();
            try{
                // A result of -1 is taken as no match, so an existing name is not inserted again
                // and its stored record is reused.
                if(joystickDao.findIdByName(Nome,Nome) == -1){
                    joystickDao.insert(remoteSettings);
                }
                // Looked up again instead of reusing the earlier result, because after an insert
                // that result was -1.
                MenuJoysticks.lastSelectedId = joystickDao.findIdByName(Nome,Nome);

                // MenuJoysticks is finished so it is not kept beneath the editor screen.
                joysticks.finish();
                joysticks.startActivity(new Intent(joysticks.getApplicationContext(), PersonalizarJoystick.class));
            }catch(Exception afnfe){
                //opa, falhou
                Toast.makeText(joysticks.getApplicationContext(), afnfe.toString(), Toast.LENGTH_SHORT).show();
            }

            // Reached on both the success and the failure path, since the catch block does not
            // return.
            joystickDao.close();
        }
    }
}
