/*
 * Toggles the on-screen keyboard for the MediaClassic screen each time the bound view is clicked.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

/**
 * ToggleSoftInputListener - Show or hide the virtual keyboard
 */
class ToggleSoftInputListener implements OnClickListener {


    final MediaClassic classic;

    ToggleSoftInputListener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        // Mostra o teclado na tela
        classic.inputMethod = (InputMethodManager) classic.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The manager is looked up on every click and stored on MediaClassic; with hide flags 0, a
        // second click hides the keyboard the first click forced open.
        classic.inputMethod.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);


    }

}
