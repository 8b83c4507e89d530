/*
 * Applies the icon picked from the list. The index selects the drawable in remote.imgIcons that
 * the button shows, and the same index is saved as text through updateIcon for record
 * lastSelectedId and slot unsetValue2.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tormevo.maxremote.data.RemoteDao;

class ImageChoiceListener implements DialogInterface.OnClickListener    
{ 
	final ButtonImageDialogListener parent;
	private final View finalImageButton2;

	ImageChoiceListener(ButtonImageDialogListener listener,View finalImageButton) { parent = listener;  finalImageButton2 = finalImageButton; }

	public void onClick(DialogInterface listenertwo, int selectedIndex)
	{
		int selpos=selectedIndex;
		((ImageView) finalImageButton2).setImageResource(parent.remote.imgIcons[selpos]);
		// This replaces the shared remote.dbHelper field with a new RemoteDao, so later uses of
		// dbHelper on PersonalizarRemote see this instance.
		parent.remote.dbHelper = new RemoteDao(parent.remote);
		parent.remote.dbHelper.open();
		Log.d("wwwww", "ID" + (int) MenuAplicativos.lastSelectedId);
		parent.remote.dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2,String.valueOf(selpos));
		parent.remote.dbHelper.close();
	}
}
