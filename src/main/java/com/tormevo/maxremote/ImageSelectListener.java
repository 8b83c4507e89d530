/*
 * Applies the icon picked from the icon list. It shows drawableIds[item] on the target view, then
 * stores that position as a string through a newly opened RemoteDao for the button at
 * lastSelectedId and selectedIndex.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormevo.maxremote.data.RemoteDao;

class ImageSelectListener implements DialogInterface.OnClickListener{
    final ImageOptionsListener optionsListener;
	private final View target;
    private final int op;
    ImageSelectListener(ImageOptionsListener listener, int option, View view) {
    	optionsListener = listener;
    	op = option;
    	target = view;
		
	}
	@Override
    public void onClick(DialogInterface dialog, int item) {
        Toast.makeText(optionsListener.remote, "Item Selected: "+item+"   "+op, Toast.LENGTH_SHORT).show();

       ((ImageView) target)
                .setImageResource(optionsListener.remote.drawableIds[item]);
       // The new dao replaces remote.remoteDao and is opened before updateIcon writes through it.
       optionsListener.remote.remoteDao = new RemoteDao(optionsListener.remote);
   		optionsListener.remote.remoteDao.open();
       Log.d("wwwww", "ID"+ (int) MenuAplicativos.lastSelectedId);
       optionsListener.remote.remoteDao.updateIcon((int)MenuAplicativos.lastSelectedId, RemotePersonalizado.selectedIndex,String.valueOf(item));
    }
}
