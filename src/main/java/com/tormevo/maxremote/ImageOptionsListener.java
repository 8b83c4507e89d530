package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tormevo.maxremote.customadapter.IconArrayAdapter;

/**
 * Handles the button options menu: 0 picks an icon, 1 opens the remote list, 2 removes the button.
 */
class ImageOptionsListener implements DialogInterface.OnClickListener{
final 	RemotePersonalizado remote;
private final View target;
	ImageOptionsListener(RemotePersonalizado personalizado, View view) {
		remote = personalizado;
		target = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {

		dialog.dismiss();
		int op=item;
		if (op==0){

			final Integer[] mThumbIdsaaa = { R.drawable.acelerar,R.drawable.bt4};
			// 76 blank labels so the list shows icons only; positions picked here index
			// remote.iconIds.
			String[] empty = new String[76];
			for (int q=0; q<empty.length;q++){
				empty[q]="";
			}
			IconArrayAdapter adapter = new IconArrayAdapter(remote, empty, remote.iconIds);

			AlertDialog.Builder builder = new AlertDialog.Builder(
					remote);
			builder.setTitle("Select Image");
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
			// "-1" is stored for both icon and sequence of this button on the selected remote.
			remote.remoteDao.updateIcon((int)MenuAplicativos.selectedId, RemotePersonalizado.buttonId,"-1");
			remote.remoteDao.updateSequence((int)MenuAplicativos.selectedId, RemotePersonalizado.buttonId,"-1");
			
			// hide the row once all of its buttons are gone
			if (((ImageView)target).getParent()==remote.row1 && remote.img1.getVisibility()==View.GONE && remote.img2.getVisibility()==View.GONE && remote.img3.getVisibility()==View.GONE && remote.img4.getVisibility()==View.GONE){

				remote.row1.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.row2 && remote.img5.getVisibility()==View.GONE && remote.img6.getVisibility()==View.GONE && remote.img7.getVisibility()==View.GONE && remote.img8.getVisibility()==View.GONE){

				remote.row2.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.row3 && remote.img9.getVisibility()==View.GONE && remote.img10.getVisibility()==View.GONE && remote.img11.getVisibility()==View.GONE && remote.img12.getVisibility()==View.GONE){

				remote.row3.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.row4 && remote.img13.getVisibility()==View.GONE && remote.img14.getVisibility()==View.GONE && remote.img15.getVisibility()==View.GONE && remote.img16.getVisibility()==View.GONE){

				remote.row4.setVisibility(View.GONE);

			} else if (((ImageView)target).getParent()==remote.row5 && remote.img17.getVisibility()==View.GONE && remote.img18.getVisibility()==View.GONE && remote.img19.getVisibility()==View.GONE && remote.img20.getVisibility()==View.GONE){

				remote.row5.setVisibility(View.GONE);

			}		
			return;

		}
	}



}
