/*
 * Opens the EntradaBasica activity from the MediaClassic screen when the bound view is clicked.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * OpenBasicInputClassicListener - Open the class basic input
 */
class OpenBasicInputClassicListener implements OnClickListener {

    final MediaClassic classic;


    OpenBasicInputClassicListener(MediaClassic classic) {
        this.classic = classic;
    }

    @Override
    public void onClick(View v) {

        Intent x_intent = new Intent(classic.getBaseContext(), EntradaBasica.class);

        // MediaClassic is not finished here, unlike in the app menu listener, so it stays beneath
        // the new activity.
        classic.startActivity(x_intent);



    }


}
