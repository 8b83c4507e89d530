/*
 * Routes a tap in the remotes list to an activity. Positions below appList.size() are custom
 * remotes: the row's text is split into two names, RemoteDao looks up the matching id and
 * RemotePersonalizado starts. Later positions are built-in remotes, chosen by their offset from
 * appList.size().
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Owning menu; appList, listView, lastSelectedId and the context used to start activities all
	 * come from it.
	 */
	final MenuAplicativos menu;

	AppItemClickListener(MenuAplicativos menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2,
			long arg3) {
		// Custom remote: store its id in lastSelectedId, then open RemotePersonalizado; a failed
		// lookup opens nothing.
		if (arg2 >= 0 && arg2 < menu.appList.size()) {
			Log.i("ENTROU", "no click");
			RemoteConfig b = new RemoteConfig();
			RemoteDao a = new RemoteDao(menu);
			a.open();
			// The row's string must hold at least two comma-separated parts, since index 1 is read
			// below. E.g. "{Aplicativo=Foo, Aplicativo=Bar}" splits into "{Aplicativo=Foo" and "
			// Aplicativo=Bar}".
			String aplicativo = menu.listView.getAdapter().getItem(arg2)
					.toString();
			String[] items = aplicativo.split(",");
			// replace drops every "{", then replaceFirst strips the leading key, so
			// "{Aplicativo=Foo" becomes "Foo".
			items[0] = items[0].replace("{", "");
			items[0] = items[0].replaceFirst("Aplicativo=", "");

			String[] items2 = aplicativo.split(",");
			// The second part starts with a space, which the pattern includes: " Aplicativo=Bar}"
			// loses "}" and then " Aplicativo=", leaving "Bar".
			items2[1] = items2[1].replace("}", "");
			items2[1] = items2[1].replaceFirst(" Aplicativo=", "");

			try
			{
				// The DAO is closed on both the failure path and the success path before any
				// activity starts.
				menu.lastSelectedId = a.findRemoteId(items[0], items2[1]);;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				a.close();
				return;
			}
			a.close();
			Intent i2;

			i2 = (new Intent(menu.getBaseContext(), RemotePersonalizado.class));
			menu.startActivity(i2);

		} else {
			// Built-in remotes follow the user's custom remotes in the list
			if (arg2 == (menu.appList.size() + 0)) {
				// Example: with 3 custom remotes, position 3 opens EntradaBasica and position 14
				// opens Power. A position past size()+11 matches no branch and does nothing.
				menu.startActivity(new Intent(menu.getBaseContext(),
						EntradaBasica.class));

			} else if (arg2 == (menu.appList.size() + 1)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Teclado.class));

			} else if (arg2 == (menu.appList.size() + 2)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						MediaVLC.class));

			} else if (arg2 == (menu.appList.size() + 3)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						MediaClassic.class));

			} else if (arg2 == (menu.appList.size() + 4)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Media.class));

			} else if (arg2 == (menu.appList.size() + 5)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						MediaYouTube.class));

			} else if (arg2 == (menu.appList.size() + 6)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Slide.class));

			} else if (arg2 == (menu.appList.size() + 7)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Numpad.class));

			} else if (arg2 == (menu.appList.size() + 8)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						PsPad.class));

			} else if (arg2 == (menu.appList.size() + 9)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						CorelPad.class));

			} else if (arg2 == (menu.appList.size() + 10)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Navegador.class));

			} else if (arg2 == (menu.appList.size() + 11)) {
				menu.startActivity(new Intent(menu.getBaseContext(),
						Power.class));

			}
		}
	}
}
