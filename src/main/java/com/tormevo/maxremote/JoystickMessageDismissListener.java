/*
 * Cancels the dialog, then stores 1 under "exibirmensagemjoystickpersonalizado" in the given
 * editor and writes it synchronously with commit.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class JoystickMessageDismissListener implements DialogInterface.OnClickListener {
	final MenuJoysticks menu;
	private final SharedPreferences.Editor editor;
	
	JoystickMessageDismissListener(MenuJoysticks M, SharedPreferences.Editor ed)
	{
		menu = M;
		editor = ed;
	}
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
		editor.putInt("exibirmensagemjoystickpersonalizado", 1);
		editor.commit();
	}
}
