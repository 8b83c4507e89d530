/*
 * Dialog-button handler that cancels the dialog and then tries to open the system Wi-Fi settings
 * screen by its explicit package and class name.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class OpenWifiSettingsListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainActivity papa1;

    OpenWifiSettingsListener(MainActivity mainactivity)
    {
        super();
        papa1 = mainactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        // If that component cannot be started (for example, it does not exist on the device), the
        // exception is caught and a toast showing R.string.wifi_config appears instead.
        try
        {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
            papa1.startActivity(intent);
        }
        catch (Exception exception)
        {
            Toast.makeText(papa1.getApplicationContext(), R.string.wifi_config, 0).show();
        }
    }
}
