/*
 * Receives taps on the found-servers list; onItemClick has an empty body, so a plain tap changes
 * nothing and opens nothing.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.widget.AdapterView;

class ServerItemClickListener implements AdapterView.OnItemClickListener {
    final ServidoresEncontrados activity;

    ServerItemClickListener(ServidoresEncontrados activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
    }
}
