package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tormevo.maxremote.customadapter.IconArrayAdapter;

/**
 * Handles the button options dialog for the view being configured: 0 picks an icon, 1 opens
 * ListRemotePersonalizado, 2 removes the button.
 */
class ButtonImageDialogListener implements DialogInterface.OnClickListener{

	final PersonalizarRemote remote;
	private final  View myView;

	ButtonImageDialogListener(PersonalizarRemote activity,View xView) {
		remote = activity;
		myView = xView;
	}

	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss(); 
		if (which == 0)
		{
			// Every label is an empty string; the icons come from buttonIconIds.
			String values[]=new String[76];
			for(int i=0;i<values.length;i++)
			{
				values[i]="";
			}
			Integer[] integers= {R.drawable.acelerar,R.drawable.bt4};
			IconArrayAdapter adapter = new IconArrayAdapter(remote,values,remote.buttonIconIds);
			new AlertDialog.Builder(remote)
			.setTitle(remote.resources.getString(R.string.select_image))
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
			// Removal stores -1 as both icon and sequence for the current remote and the slot held
			// in unsetValue2.
			remote.databaseHelper.open();
			remote.databaseHelper.updateIcon((int) MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, "-1");
			remote.databaseHelper.updateSequence((int) MenuAplicativos.lastSelectedId, PersonalizarRemote.unsetValue2, "-1");
			// Hide the row once every button in it has been removed
			if(((ImageView) myView).getParent()==remote.rowLayout1){
				// Each row holds four buttons: row 1 is buttons 1 to 4, row 2 is 5 to 8, and row 5
				// is 17 to 20.
				if(remote.buttonImage1.getVisibility()==View.GONE&&remote.buttonImage2.getVisibility()==View.GONE&&remote.buttonImage3.getVisibility()==View.GONE&&remote.buttonImage4.getVisibility()==View.GONE){
					remote.rowLayout1.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.rowLayout2){
				if(remote.buttonImage5.getVisibility()==View.GONE&&remote.buttonImage6.getVisibility()==View.GONE&&remote.buttonImage7.getVisibility()==View.GONE&&remote.buttonImage8.getVisibility()==View.GONE){
					remote.rowLayout2.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.rowLayout3){
				if(remote.buttonImage9.getVisibility()==View.GONE&&remote.buttonImage10.getVisibility()==View.GONE&&remote.buttonImage11.getVisibility()==View.GONE&&remote.buttonImage12.getVisibility()==View.GONE){
					remote.rowLayout3.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.rowLayout4){
				if(remote.buttonImage13.getVisibility()==View.GONE&&remote.buttonImage14.getVisibility()==View.GONE&&remote.buttonImage15.getVisibility()==View.GONE&&remote.buttonImage16.getVisibility()==View.GONE){
					remote.rowLayout4.setVisibility(View.GONE);
				}
			}
			else if(((ImageView) myView).getParent()==remote.rowLayout5){
				if(remote.buttonImage17.getVisibility()==View.GONE&&remote.buttonImage18.getVisibility()==View.GONE&&remote.buttonImage19.getVisibility()==View.GONE&&remote.buttonImage20.getVisibility()==View.GONE){
					remote.rowLayout5.setVisibility(View.GONE);
				}
			}
		}
		remote.databaseHelper.close();
	}        
}
