/*
 * Handles the choice made in a button's options dialog on the RemotePersonalizado screen. Item 0
 * opens a second dialog listing icons from remote.drawableIds, and ImageSelectListener handles the
 * pick for the same target view. Item 1 starts ListRemotePersonalizado. Item 2 clears and hides
 * the target and writes "-1" as its icon and sequence through remote.remoteDao. Records are
 * addressed by MenuAplicativos.lastSelectedId and RemotePersonalizado.selectedIndex, which must
 * already point at the pressed button.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tormevo.maxremote.customadapter.IconArrayAdapter;

class ImageOptionsListener implements DialogInterface.OnClickListener{
final 	RemotePersonalizado remote;
private final View target;
	ImageOptionsListener(RemotePersonalizado personalizado, View view) {
		remote = personalizado;
		target = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {

		// The dialog is closed for every item, including values above 2 that reach no branch.
		dialog.dismiss();
		int op=item;
		if (op==0){

			final Integer[] mThumbIdsaaa = { R.drawable.acelerar,R.drawable.bt4};
			// 76 blank labels so the list shows icons only; positions picked here index
			// remote.drawableIds.
			String[] empty = new String[76];
			for (int q=0; q<empty.length;q++){
				empty[q]="";
			}
			IconArrayAdapter adapter = new IconArrayAdapter(remote, empty, remote.drawableIds);

			AlertDialog.Builder builder = new AlertDialog.Builder(
					remote);
			builder.setTitle("Select Image");
			// Passing op and target lets the icon picker update this same view; the picked list
			// position is also the index into drawableIds.
			builder.setAdapter(adapter, new ImageSelectListener(this, op, target));
			builder.show();
			return;


		}else if (op==1){

			Intent i = new Intent(remote,
					ListRemotePersonalizado.class);
			remote.startActivity(i);

			return;

		}else if (op ==2){

			((ImageView)target).setImageResource(0);
			((ImageView)target).setVisibility(View.GONE);
			// "-1" marks a cleared slot, while a picked icon is stored as its drawableIds
			// position, so -1 never matches a real index.
			remote.remoteDao.updateIcon((int)MenuAplicativos.lastSelectedId, RemotePersonalizado.selectedIndex,"-1");
			remote.remoteDao.updateSequence((int)MenuAplicativos.lastSelectedId, RemotePersonalizado.selectedIndex,"-1");
			
			// hide the row once all of its buttons are gone
			if (((ImageView)target).getParent()==remote.lL1 && remote.btp1.getVisibility()==View.GONE && remote.btp2.getVisibility()==View.GONE && remote.btp3.getVisibility()==View.GONE && remote.btp4.getVisibility()==View.GONE){

				remote.lL1.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.lL2 && remote.btp5.getVisibility()==View.GONE && remote.btp6.getVisibility()==View.GONE && remote.btp7.getVisibility()==View.GONE && remote.btp8.getVisibility()==View.GONE){

				remote.lL2.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.lL3 && remote.btp9.getVisibility()==View.GONE && remote.btp10.getVisibility()==View.GONE && remote.btp11.getVisibility()==View.GONE && remote.btp12.getVisibility()==View.GONE){

				remote.lL3.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.lL4 && remote.btp13.getVisibility()==View.GONE && remote.btp14.getVisibility()==View.GONE && remote.btp15.getVisibility()==View.GONE && remote.btp16.getVisibility()==View.GONE){

				remote.lL4.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.lL5 && remote.btp17.getVisibility()==View.GONE && remote.btp18.getVisibility()==View.GONE && remote.btp19.getVisibility()==View.GONE && remote.btp20.getVisibility()==View.GONE){

				remote.lL5.setVisibility(View.GONE);

			}		
			return;

		}
	}



}
