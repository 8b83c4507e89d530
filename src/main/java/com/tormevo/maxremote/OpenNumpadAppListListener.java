/*
 * Tap handler on Numpad that vibrates and shows the same app list as Navegador's, loaded into
 * Numpad's res and results fields. A chosen entry is handled by NumpadAppItemListener, whose index
 * checks must follow the order of R.array.aplicativos, and Cancel by DismissNumpadAppListListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class OpenNumpadAppListListener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    OpenNumpadAppListListener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        numpad.res = this.numpad.getApplicationContext().getResources();
        numpad.results = this.numpad.res.getStringArray(R.array.aplicativos);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.numpad);
        localBuilder.setTitle(R.string.aplicativos);
        // setItems returns the builder, so the Cancel button is chained onto the same dialog.
        localBuilder.setItems(numpad.results, new NumpadAppItemListener(this)).setPositiveButton(this.numpad.getApplicationContext().getResources().getString(R.string.Cancel), new DismissNumpadAppListListener(this));
        localBuilder.create().show();
    }
}
