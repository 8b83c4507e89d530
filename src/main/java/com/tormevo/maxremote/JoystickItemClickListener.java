/*
 * Routes a tap in the joysticks list to an activity. Positions below joystickList.size() are
 * custom joysticks: the row's text is split into two names, JoystickDao finds the id, the id goes
 * into menu.lastSelectedId and JoystickPersonalizado starts. Later positions are 21 built-in
 * layouts picked by their offset from joystickList.size(), so custom rows must come first in the
 * adapter for the offsets to line up.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.model.RemoteSettings;

class JoystickItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Owning menu; joystickList, listView, lastSelectedId and the context used to start activities
	 * all come from it.
	 */
	final MenuJoysticks menu;

	JoystickItemClickListener(MenuJoysticks menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2,
			long arg3) {
		if (arg2 >= 0 && arg2 < menu.joystickList.size()) {
			RemoteSettings b = new RemoteSettings();
			JoystickDao a = new JoystickDao(menu);
			a.open();
			// The row's string must contain a comma, since index 1 is read below. E.g.
			// "{Joystick=Pad, Joystick=Nes}" splits into "{Joystick=Pad" and " Joystick=Nes}".
			String aplicativo = menu.listView.getAdapter().getItem(arg2)
					.toString();
			String[] items = aplicativo.split(",");

			// The space before the key is part of the pattern, so " Joystick=Nes}" becomes "Nes}"
			// and then "Nes" once "}" is removed.
			items[1] = items[1].replaceFirst(" Joystick=", "");
			items[1] = items[1].replace("}", "");
			String[] items2 = aplicativo.split(",");

			// Unlike the second part, replace strips every "Joystick=" here, not just the first,
			// so "{Joystick=Pad" becomes "Pad".
			items2[0] = items2[0].replace("{", "");
			items2[0] = items2[0].replace("Joystick=", "");
			Log.d("wwwwwww", "1" + items[1] + "1");
			// The second name is passed first: for the example above, the call is
			// findIdByName("Nes", "Pad").
			try
			{
				// A failed lookup keeps the old lastSelectedId, so JoystickPersonalizado is not
				// opened.
				menu.lastSelectedId = a.findIdByName(items[1], items2[0]);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				a.close();
				return;
			}
			// The DAO is closed on both the failure path and the success path before any activity
			// starts.
			a.close();
			Log.i("ENTROU", "no click");

			menu.startActivity(new Intent(menu.getBaseContext(),
					JoystickPersonalizado.class));

		} else {
			// Built-in joysticks follow the user's custom joysticks in the list
			if (arg2 == (menu.joystickList.size() + 0)) {
				// Example: with 2 custom joysticks, position 2 opens JoystickNes and position 22
				// opens JoystickCorridab2. Positions past size()+20 match no branch and do
				// nothing.
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickNes.class));

			} else if (arg2 == (menu.joystickList.size() + 1)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickSnes.class));

			} else if (arg2 == (menu.joystickList.size() + 2)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickN64.class));

			} else if (arg2 == (menu.joystickList.size() + 3)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickPS.class));

			} else if (arg2 == (menu.joystickList.size() + 4)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickSaturn.class));

			} else if (arg2 == (menu.joystickList.size() + 5)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Joystick8Botoes.class));

			} else if (arg2 == (menu.joystickList.size() + 6)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Joystick8Botoes2.class));

			} else if (arg2 == (menu.joystickList.size() + 7)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickTiro.class));

			} else if (arg2 == (menu.joystickList.size() + 8)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickTiro2.class));

			} else if (arg2 == (menu.joystickList.size() + 9)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickCorrida.class));

			} else if (arg2 == (menu.joystickList.size() + 10)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickCorrida2.class));

			} else if (arg2 == (menu.joystickList.size() + 11)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickNesb.class));

			} else if (arg2 == (menu.joystickList.size() + 12)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickSnesb.class));

			} else if (arg2 == (menu.joystickList.size() + 13)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickN64b.class));

			} else if (arg2 == (menu.joystickList.size() + 14)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickPSb.class));

			} else if (arg2 == (menu.joystickList.size() + 15)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickSaturnb.class));

			} else if (arg2 == (menu.joystickList.size() + 16)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Joystick8Botoesb.class));

			} else if (arg2 == (menu.joystickList.size() + 17)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickTirob.class));

			} else if (arg2 == (menu.joystickList.size() + 18)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickTirob2.class));

			} else if (arg2 == (menu.joystickList.size() + 19)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickCorridab.class));

			} else if (arg2 == (menu.joystickList.size() + 20)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						JoystickCorridab2.class));

			}
		}
	}
}
