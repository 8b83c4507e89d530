/*
 * Opens EntradaBasica's app picker. On click it vibrates, reloads the app-name array from
 * resources into the screen and shows a titled dialog of those names. Item taps go to
 * AppListItemClickListener and the Cancel button to DismissDialogListener, and both receive this
 * listener as owner.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class EntradaBasicaAppListClickListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    final EntradaBasica entrada;

    EntradaBasicaAppListClickListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        // The screen's res and listaApps fields are overwritten on every click rather than loaded
        // once, so the list shown always comes straight from the resource array.
        entrada.res = entrada.getApplicationContext().getResources();
        entrada.listaApps = entrada.res.getStringArray(R.array.aplicativos);
        AlertDialog.Builder builder = new AlertDialog.Builder(entrada);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(entrada.listaApps, new AppListItemClickListener(this)).setPositiveButton(entrada.getApplicationContext().getResources().getString(R.string.Cancel), new DismissDialogListener(this));
        builder.create().show();
    }
}
