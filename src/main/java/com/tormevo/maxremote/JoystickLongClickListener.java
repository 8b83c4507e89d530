/*
 * Handles a long press on a custom joystick row. It parses the row's two names as the tap handler
 * does and stores the found id in menu.lastSelectedId. It then shows an options dialog from
 * R.array.menu_opcoes_principais, whose choices go to JoystickMenuDialogListener, with a Cancel
 * button handled by DismissJoystickMenuListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.model.RemoteSettings;

class JoystickLongClickListener implements AdapterView.OnItemLongClickListener {
	final MenuJoysticks menu;

	JoystickLongClickListener(MenuJoysticks menu) {
		this.menu = menu;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			final int arg2, long arg3) {
		if (arg2 >= 0 && arg2 < menu.joystickList.size()) {
			Log.i("ENTROU", "no longclick");
			RemoteSettings b = new RemoteSettings();
			JoystickDao a = new JoystickDao(menu);
			a.open();
			String aplicativo = menu.listView.getAdapter().getItem(arg2)
					.toString();
			String[] items = aplicativo.split(",");

			items[1] = items[1].replaceFirst(" Joystick=", "");
			items[1] = items[1].replace("}", "");
			String[] items2 = aplicativo.split(",");

			items2[0] = items2[0].replace("{", "");
			items2[0] = items2[0].replace("Joystick=", "");
			Log.d("wwwwwww", "1" + items[1] + "1");
			try
			{
				menu.lastSelectedId = a.findIdByName(items[1], items2[0]);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				a.close();
				return true;
			}
			// The DAO is closed before it is given to the dialog listener, which must reopen it
			// before use.
			a.close();
			AlertDialog.Builder builder;
			final CharSequence[] items_opcoes = menu
					.getApplicationContext()
					.getResources()
					.getStringArray(R.array.menu_opcoes_principais);

			final JoystickDao c = a;
			builder = new AlertDialog.Builder(menu);
			builder.setItems(items_opcoes, new JoystickMenuDialogListener(this, c))
					.setPositiveButton(
							menu.getApplicationContext().getResources()
									.getString(R.string.Cancel),
							new DismissJoystickMenuListener(this));
			AlertDialog alert = builder.create();

			alert.show();
		}

		// Returning true marks the long press as handled every time, even for built-in rows where
		// nothing happens.
		return true;
	}
}
