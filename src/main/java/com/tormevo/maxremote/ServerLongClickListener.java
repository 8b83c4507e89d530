/*
 * On a long press on a found-server row, looks up the stored entry by the name the row shows and
 * keeps its id in ServidoresEncontrados.selectedJoystickId. It then opens an options menu handled
 * by ServerMenuClickListener, with Cancel handled by DialogDismissListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.model.RemoteSettings;

class ServerLongClickListener implements AdapterView.OnItemLongClickListener {
    final ServidoresEncontrados activity;

    ServerLongClickListener(ServidoresEncontrados activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adicionado, View view, int cont, long id) {
        // Positions outside the current rows are ignored, but the press is still reported as
        // handled.
        if (cont >= 0 && cont < activity.serverList.size()) {
            Log.i("ENTROU", "no longclick");
            new RemoteSettings();
            JoystickDao myJoystickDB = new JoystickDao(activity);
            myJoystickDB.open();
            // A row holds only "Servidor" and "Endereco"; the entry is looked up by the name the
            // row shows.
            String connectionSting = (String) ((Map<?, ?>) activity.listView.getAdapter().getItem(cont)).get("Servidor");
            Log.d("wwwwwww", "1" + connectionSting + "1");
            try {
                // If the lookup throws, selectedJoystickId keeps its previous value and no menu opens.
                ServidoresEncontrados.selectedJoystickId = myJoystickDB.findIdByName(connectionSting, connectionSting);
            } catch (Exception e) {
                e.printStackTrace();
                myJoystickDB.close();
                return true;
            }
            // The DAO is closed here and handed on closed; ServerMenuClickListener opens it again
            // before deleting.
            myJoystickDB.close();
            Resources myResources = activity.getApplicationContext().getResources();
            // The menu's order matters: ServerMenuClickListener treats position 0 as opening
            // PersonalizarJoystick and position 1 as deleting the entry.
            String[] labels = myResources.getStringArray(R.array.menu_opcoes_principais);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setItems(labels, new ServerMenuClickListener(this, myJoystickDB))
                    .setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.Cancel), new DialogDismissListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
        // Returning true marks the long press as consumed, so no ordinary item click follows it.
        return true;
    }
}
