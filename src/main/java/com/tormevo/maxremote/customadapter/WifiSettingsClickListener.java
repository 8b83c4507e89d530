/*
 * Neutral button of the connection-error dialog: closes the dialog and opens the system Wi-Fi
 * settings screen by its explicit component name.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.tormevo.maxremote.R;

class WifiSettingsClickListener implements DialogInterface.OnClickListener{
	final MainServidores activity;
	
	WifiSettingsClickListener(MainServidores activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
        try {
        	Intent intent = new Intent(Intent.ACTION_MAIN);
    	    intent.setClassName("com.android.settings","com.android.settings.wifi.WifiSettings");
    	    activity.startActivity(intent);
        } catch (Exception e) {
        	Toast.makeText(activity.getApplicationContext(), R.string.wifi_config, Toast.LENGTH_SHORT).show();
        }
	}
}
