/*
 * Opens the MainProcurarServidores screen when the tutorial's search button is tapped. The
 * activity is started through the fragment, so the fragment must be attached to an activity at
 * that moment.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.view.View;

import com.tormevo.maxremote.customadapter.MainProcurarServidores;

class SearchServersClickListener implements View.OnClickListener {
    final Tutorial2Fragment owner;


    SearchServersClickListener(Tutorial2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), MainProcurarServidores.class));
    }
}
