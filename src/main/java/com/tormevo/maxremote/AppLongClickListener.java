/*
 * Handles a long press on a custom remote row. It parses the row's two names the same way the tap
 * handler does and stores the found id in menu.lastSelectedId. It then shows an options dialog
 * built from R.array.menu_opcoes_principais, whose choices go to AppMenuDialogListener, with a
 * Cancel button handled by DismissAppMenuListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;

class AppLongClickListener implements AdapterView.OnItemLongClickListener {
	final MenuAplicativos menu;

	AppLongClickListener(MenuAplicativos menu) {
		this.menu = menu;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			final int arg2, long arg3) {
		if (arg2 >= 0 && arg2 < menu.appList.size()) {
			Log.i("ENTROU", "no longclick");
			RemoteConfig b = new RemoteConfig();
			RemoteDao a = new RemoteDao(menu);
			a.open();
			String aplicativo = menu.listView.getAdapter().getItem(arg2)
					.toString();
			String[] items = aplicativo.split(",");
			items[0] = items[0].replace("{", "");
			items[0] = items[0].replaceFirst("Aplicativo=", "");
			String[] items2 = aplicativo.split(",");
			items2[1] = items2[1].replace("}", "");
			items2[1] = items2[1].replaceFirst(" Aplicativo=", "");
			try
			{
				// If the lookup throws, lastSelectedId keeps its previous value and no menu opens.
				menu.lastSelectedId = a.findRemoteId(items[0], items2[1]);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				a.close();
				return true;
			}
			// The DAO is closed before it is handed to the dialog listener, so that listener has
			// to reopen it before each use.
			a.close();
			AlertDialog.Builder builder;
			final CharSequence[] items_opcoes = menu
					.getApplicationContext()
					.getResources()
					.getStringArray(R.array.menu_opcoes_principais);

			final RemoteDao c = a;
			builder = new AlertDialog.Builder(menu);
			builder.setItems(items_opcoes,
					new AppMenuDialogListener(this, c))
					.setPositiveButton(
							menu.getApplicationContext().getResources()
									.getString(R.string.Cancel),
							new DismissAppMenuListener(this));
			AlertDialog alert = builder.create();

			alert.show();
		}

		// Returning true reports the long press as handled in every case, including positions
		// outside the custom range where nothing happens.
		return true;
	}
}
