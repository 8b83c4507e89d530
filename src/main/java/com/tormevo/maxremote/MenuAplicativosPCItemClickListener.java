/*
 * Item handler for MenuAplicativosPC's list. Tapping position arg2 sends "d" plus the menu's itens
 * entry at that position through conexao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.widget.AdapterView;

class MenuAplicativosPCItemClickListener implements AdapterView.OnItemClickListener {
	final MenuAplicativosPC menu;

	MenuAplicativosPCItemClickListener(MenuAplicativosPC menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		menu.conexao.setPendingMsg2("d" + String.valueOf(menu.itens[arg2]));

	}
}
