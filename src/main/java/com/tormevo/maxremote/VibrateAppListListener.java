/*
 * Opens the application list dialog. It vibrates, loads the names from R.array.aplicativos into
 * power.suggestions and shows them as dialog items. A tap on an item goes to AppSelectedListener,
 * which maps the position to a screen. The positive button is labelled Cancel and only dismisses
 * the dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateAppListListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateAppListListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick(final View view)
    {
        vibratorux.vibrate(vibreux, -1);
        power.resources = power.getApplicationContext().getResources();
        // Stored on Power rather than locally, so the array stays available to other code reading
        // power.suggestions.
        power.suggestions = power.resources.getStringArray(R.array.aplicativos);
        AlertDialog.Builder builder = new AlertDialog.Builder(power);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(power.suggestions, new AppSelectedListener(this))
        .setPositiveButton(power.getApplicationContext().getResources().getString(R.string.Cancel),new AppListCancelListener(this));
        builder.create().show();
    }
}
