/*
 * Handles the three options of a menu for one button on the PersonalizarRemote screen, acting on
 * the ImageView it was built with. Option 0 shows a list of remote.imgIcons, and
 * ImageChoiceListener handles the choice. Option 1 opens ListRemotePersonalizado. Option 2 clears
 * the button, writes "-1" as both its icon and its sequence in the database, and hides the
 * button's row once all four buttons in that row are hidden. The record and the slot are read from
 * the static MenuAplicativos.lastSelectedId and PersonalizarRemote.unsetValue2, so these must be
 * set before a click arrives.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tormevo.maxremote.customadapter.IconArrayAdapter;

class ButtonImageDialogListener implements DialogInterface.OnClickListener{

	final PersonalizarRemote remote;
	private final  View myView;

	/**
	 * xView must be an ImageView, because every branch casts it to one.
	 */
	ButtonImageDialogListener(PersonalizarRemote activity,View xView) {
		remote = activity;
		myView = xView;
	}

	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss(); 
		if (which == 0)
		{
			// Blank labels for the adapter, one per entry; 76 strings are passed together with
			// remote.imgIcons.
			String values[]=new String[76];
			for(int i=0;i<values.length;i++)
			{
				values[i]="";
			}
			Integer[] integers= {R.drawable.acelerar,R.drawable.bt4};
			// ImageChoiceListener receives the same view and uses the chosen position as an index
			// into remote.imgIcons.
			IconArrayAdapter adapter = new IconArrayAdapter(remote,values,remote.imgIcons);
			new AlertDialog.Builder(remote)
			.setTitle(remote.res.getString(R.string.select_image))
			.setAdapter(adapter, new ImageChoiceListener(this,myView))
			.show();

		}
		else if(which==1){

			Intent createIcon = new Intent(remote, ListRemotePersonalizado.class); 
			remote.startActivity(createIcon);
		}
		else if(which==2){
			((ImageView) myView).setImageResource(0);
			((ImageView) myView).setVisibility(View.GONE);
			remote.dbHelper.open();
			// Both updates target record lastSelectedId and slot unsetValue2; "-1" is the value
			// written for an emptied slot.
			remote.dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, "-1");
			remote.dbHelper.updateSequence((int) MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, "-1");
			// Hide the row once every button in it has been removed
			if(((ImageView) myView).getParent()==remote.lL1){
				// myView was set to GONE above, so it counts as hidden in these checks. Each row
				// holds four buttons: lL1 holds imBtp1 to imBtp4, lL2 holds imBtp5 to imBtp8, and
				// so on up to lL5. For example, removing imBtp6 hides lL2 only when imBtp5, imBtp7
				// and imBtp8 are already GONE.
				if(remote.imBtp1.getVisibility()==View.GONE&&remote.imBtp2.getVisibility()==View.GONE&&remote.imBtp3.getVisibility()==View.GONE&&remote.imBtp4.getVisibility()==View.GONE){
					remote.lL1.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.lL2){
				if(remote.imBtp5.getVisibility()==View.GONE&&remote.imBtp6.getVisibility()==View.GONE&&remote.imBtp7.getVisibility()==View.GONE&&remote.imBtp8.getVisibility()==View.GONE){
					remote.lL2.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.lL3){
				if(remote.imBtp9.getVisibility()==View.GONE&&remote.imBtp10.getVisibility()==View.GONE&&remote.imBtp11.getVisibility()==View.GONE&&remote.imBtp12.getVisibility()==View.GONE){
					remote.lL3.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.lL4){
				if(remote.imBtp13.getVisibility()==View.GONE&&remote.imBtp14.getVisibility()==View.GONE&&remote.imBtp15.getVisibility()==View.GONE&&remote.imBtp16.getVisibility()==View.GONE){
					remote.lL4.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.lL5){
				if(remote.imBtp17.getVisibility()==View.GONE&&remote.imBtp18.getVisibility()==View.GONE&&remote.imBtp19.getVisibility()==View.GONE&&remote.imBtp20.getVisibility()==View.GONE){
					remote.lL5.setVisibility(View.GONE);
				}
			}
		}
		remote.dbHelper.close();
	}        
}
