/*
 * Multi-choice dialog handler that stores each toggle in the boolean array it was given, so any
 * holder of that array sees the selection.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;
import android.util.Log;

class CheckedItemsListener implements
		DialogInterface.OnMultiChoiceClickListener {
	final MainServidores servidores;
	private final boolean[] checkedItems;

	CheckedItemsListener(MainServidores servidores,
			boolean[] checkedItems) {
		this.servidores = servidores;
		this.checkedItems = checkedItems;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the tapped item's index, so the array needs an entry for every item shown.
		checkedItems[which] = isChecked;
		for (int i = 0; i < checkedItems.length; i++) {
			Log.d("Marcado", "" + checkedItems[i]);
		}

	}
}
