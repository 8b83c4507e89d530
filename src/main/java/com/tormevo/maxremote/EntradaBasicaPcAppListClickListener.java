/*
 * Opens EntradaBasica's PC-app picker. On click it vibrates, loads the display names and their
 * command strings into the screen, then shows a titled dialog of the names. Item taps go to
 * PcAppItemClickListener and the Cancel button to EntradaBasicaPcAppDismissListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;

class EntradaBasicaPcAppListClickListener implements View.OnClickListener {
    private final Vibrator vibrator;

    private final long[] vibrationPattern;
    final EntradaBasica entrada;


    EntradaBasicaPcAppListClickListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        entrada.res = entrada.getApplicationContext().getResources();
        // listaApps and valueApps are parallel arrays. They must have equal length and order,
        // since the chosen index reads valueApps.
        entrada.listaApps = entrada.res.getStringArray(R.array.aplicativos_pc);
        entrada.valueApps = entrada.res.getStringArray(R.array.comando_aplicativos_pc);
        AlertDialog.Builder builder = new AlertDialog.Builder(entrada);
        builder.setTitle(R.string.aplicativos);
        // Each listener gets this object as owner, which gives it the entrada field and through it
        // the arrays just loaded above.
        builder.setItems(entrada.listaApps, new PcAppItemClickListener(this)).setPositiveButton(entrada.getApplicationContext().getResources().getString(R.string.Cancel), new EntradaBasicaPcAppDismissListener(this));
        builder.create().show();
    }
}
