/*
 * Reacts to taps in the joystick list, whose rows are HashMaps keyed by "Joystick". Only the row
 * named "Joystick Snes" responds: it shows a toast and opens JoystickSnes. Any other row does
 * nothing.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;

class JoystickListItemClickListener implements OnItemClickListener
{
    final ConfigurarJoysticks joysticks;
    private final ListView list;

    JoystickListItemClickListener(ConfigurarJoysticks activity, ListView listView)
    {
        joysticks = activity;
        list = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
    {
        // Each row must hold a "Joystick" entry; otherwise get returns null and the equals call
        // below throws.
        HashMap<String, String> item = (HashMap<String, String>) list.getItemAtPosition(position);

        if ((item.get("Joystick")).equals("Joystick Snes"))
        {
            Toast.makeText(joysticks, "ID '" + item.get("Joystick") + "Projeto Novo", Toast.LENGTH_LONG).show();
            joysticks.startActivity(new Intent(joysticks.getBaseContext(), JoystickSnes.class));
        }
    }
}
