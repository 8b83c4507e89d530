/*
 * Tap handler on Navegador that vibrates, loads the app names into Navegador's results field and
 * shows them in a list dialog. A tapped entry goes to NavegadorAppListItemListener and the Cancel
 * button to DismissAppListListener, both given this listener as owner.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class OpenAppListListener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    OpenAppListListener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // res and results are fields on Navegador, so each tap overwrites them and any other code
        // reading them sees the latest list.
        navegador.res = this.navegador.getApplicationContext().getResources();
        // Item order in R.array.aplicativos must match the index checks in NavegadorAppListItemListener:
        // entry 0 opens EntradaBasica and entry 11 opens Power.
        navegador.results = this.navegador.res.getStringArray(R.array.aplicativos);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.navegador);
        localBuilder.setTitle(R.string.aplicativos);
        localBuilder.setItems(navegador.results, new NavegadorAppListItemListener(this)).setPositiveButton(this.navegador.getApplicationContext().getResources().getString(R.string.Cancel), new DismissAppListListener(this));
        localBuilder.create().show();
    }
}
