/*
 * Tap handler on Navegador that shows the list of PC applications. It loads the labels into
 * results and the matching command strings into choiceSequence on Navegador, then builds a dialog
 * whose entries go to NavegadorPcAppItemListener and whose Cancel button goes to
 * DismissPcAppListListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class OpenPcAppListListener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    OpenPcAppListListener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Both arrays are reloaded on every tap, so a later tap replaces what an earlier dialog
        // put on Navegador.
        navegador.res = this.navegador.getApplicationContext().getResources();
        // results holds the labels shown and choiceSequence holds the matching commands. Both arrays
        // must be the same length, because NavegadorPcAppItemListener indexes choiceSequence by label position.
        navegador.results = this.navegador.res.getStringArray(R.array.aplicativos_pc);
        navegador.choiceSequence = this.navegador.res.getStringArray(R.array.comando_aplicativos_pc);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.navegador);
        localBuilder.setTitle(R.string.aplicativos);
        localBuilder.setItems(navegador.results, new NavegadorPcAppItemListener(this)).setPositiveButton(this.navegador.getApplicationContext().getResources().getString(R.string.Cancel), new DismissPcAppListListener(this));
        localBuilder.create().show();
    }
}
