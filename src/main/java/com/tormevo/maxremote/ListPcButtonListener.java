package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

/*
 * ListPcButtonListener
 *
 * Listens to the event +-> Call the PC application bar
 */
class ListPcButtonListener implements View.OnClickListener {
    final RemotePersonalizado activity;
    private final long[] pattern;
    private final Vibrator vibrator;

    /**
     * Same dialog flow as ListButtonListener, but it shows the PC list and sends item taps to
     * SelectionDialogListener.
     */
    ListPcButtonListener(RemotePersonalizado activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern once without repeating.
        vibrator.vibrate(pattern, -1);
        activity.res = activity.getApplicationContext().getResources();
        activity.contextMenu = activity.res
                .getStringArray(R.array.aplicativos_pc);
        // optionMenu is stored on the activity but not passed to the dialog. Only contextMenu becomes
        // the list items. Both arrays replace whatever the previous click loaded.
        activity.optionMenu = activity.res
                .getStringArray(R.array.comando_aplicativos_pc);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(activity.contextMenu, new SelectionDialogListener(this))
                .setPositiveButton(
                        activity.getApplicationContext().getResources().getString(
                                R.string.Cancel),
                        new PcAppMenuDismissListener(this));
        builder.create().show();
    }
}
