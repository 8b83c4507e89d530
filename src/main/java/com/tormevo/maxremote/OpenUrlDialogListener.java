/*
 * Tap handler on Navegador that vibrates and asks for a web address in a dialog with one text
 * field. Ok hands the field to UrlConfirmListener, which checks and queues the address, and Cancel
 * goes to UrlCancelListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

class OpenUrlDialogListener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    OpenUrlDialogListener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.navegador);
        // A new EditText is made per tap, so each dialog opens empty.
        EditText localEditText = new EditText(this.navegador);
        localEditText.setHint(R.string.sitehint);
        localBuilder.setTitle(R.string.sitetitulo);
        localBuilder.setView(localEditText);
        // UrlConfirmListener keeps a reference to this same EditText so it can read the typed text
        // when Ok is pressed.
        localBuilder.setPositiveButton("Ok", new UrlConfirmListener(this, localEditText)).setNegativeButton(R.string.Cancel, new UrlCancelListener(this));
        localBuilder.show();
    }
}
