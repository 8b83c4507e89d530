/*
 * On click, vibrates, creates MenuPrincipal's shared Comunica connection if there is none yet, and
 * then asks for a command in a dialog. The connection runs on its own thread named "envio" and is
 * reused by later clicks. The dialog's Ok button hands the typed text to ExecutarConfirmListener,
 * which queues it on that connection, and Cancel only closes the dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

class ExecutarClickListener implements View.OnClickListener  {

    final MenuPrincipal principal;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    ExecutarClickListener(MenuPrincipal principal, Vibrator vibrator, long[] vibrationPattern) {
        this.principal = principal;
        this.vibrator =  vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern,-1);
        // Open the connection on first use
        if(principal.connection == null) {
            // Address and port come from the private "IDEndereco" preferences; a missing key falls
            // back to the empty string, which is passed to Comunica as is.
            SharedPreferences prefs = principal.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
            Log.d("try", "" + prefs.getString("PrefEndereco", ""));
            Log.d("try", "" + prefs.getString("PrefPorta", ""));
            principal.connection = new Comunica(prefs.getString("PrefEndereco", ""), prefs.getString("PrefPorta", ""));
            new Thread(principal.connection, "envio").start();
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(principal);
        final EditText input = new EditText(principal);
        input.setHint(R.string.Executarhint);
        alert.setTitle(R.string.Executartitulo);
        alert.setView(input);
        alert.setPositiveButton("Ok", new ExecutarConfirmListener(this, input));
        alert.setNegativeButton(R.string.Cancel, new ExecutarCancelListener(this));
        alert.show();
    }
}
