/*
 * Cancels the dialog, then stores 1 under "exibirmensagemremotepersonalizado" in the given editor
 * and writes it synchronously with commit.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RemoteMessageDismissListener implements DialogInterface.OnClickListener {
	final MenuAplicativos menu;
	private final SharedPreferences.Editor editor;
	
	RemoteMessageDismissListener(MenuAplicativos M, SharedPreferences.Editor ed)
	{
		menu = M;
		editor = ed;
	}
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		editor.putInt("exibirmensagemremotepersonalizado", 1);
		editor.commit();
	}
}
