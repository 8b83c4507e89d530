/*
 * On each click, vibrates the device, loads the application names from resources into the activity
 * and shows them as an alert dialog list. A chosen item goes to
 * RemotePersonalizadoAppItemClickListener, and Cancel goes to DismissClickListener. Both get this
 * listener so they can reach the activity through its activity field. Every click overwrites the
 * activity's res and contextMenu fields.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

/*
 * ListButtonListener
 *
 * Listens to the event +-> Call the Mobiles Applications bar
 */
class ListButtonListener implements View.OnClickListener {

    final RemotePersonalizado activity;
    private final long[] pattern;
    private final Vibrator vibrator;

    ListButtonListener(RemotePersonalizado activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern once instead of looping it from that index.
        vibrator.vibrate(pattern, -1);
        activity.res = activity.getApplicationContext().getResources();
        // The item order in R.array.aplicativos decides which screen RemotePersonalizadoAppItemClickListener opens
        // for each position.
        activity.contextMenu = activity.res
                .getStringArray(R.array.aplicativos);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(activity.contextMenu, new RemotePersonalizadoAppItemClickListener(this))
                .setPositiveButton(
                        activity.getApplicationContext().getResources().getString(
                                R.string.Cancel), new DismissClickListener(this));
        builder.create().show();
    }
}
