/*
 * Handles a tap on a server row by saving that server in the "IDEndereco" preferences and closing
 * the hosting activity. The row's "address:port" text is split into host and port, and the row's
 * name text becomes the first field. The entry is prepended to "servidoresCadastrados" only when
 * it is not already stored. The chosen host and port are also saved as "PrefEndereco" and
 * "PrefPorta".
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class SaveServerClickListener implements View.OnClickListener {

    final ServerAdapter adapter;
    private final TextView nameView;
    private final TextView addressView;

    SaveServerClickListener(ServerAdapter adapter, TextView tv22, TextView tv11) {
        this.adapter = adapter;
        this.nameView = tv22;
        this.addressView = tv11;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences prefs5 = adapter.getContext().getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        String s = prefs5.getString("servidoresCadastrados", "");
        SharedPreferences.Editor et = prefs5.edit();
        // nameView holds the "address:port" text set in ServerAdapter.getView, so c2[0] is the
        // host and c2[1] the port. Text without a colon leaves one element, and c2[1] then throws.
        String[] c2 = nameView.getText().toString().split(":");
        // The tapped server is prepended to the stored list unless it is already stored.
        String entry = addressView.getText() + ",mx," + c2[0] + ",mx," + c2[1] + ",mx," + 0 + ",rt,";
        // Putting ",rt," in front of both strings matches whole entries only. An entry named "ab"
        // is not found inside a stored "Lab,mx,..." because ",rt," must come right before it.
        if (!(",rt," + s).contains(",rt," + entry)) {
            et.putString("servidoresCadastrados", entry + s);
        }
        Log.d("SALVA", ",mx," + c2[0] + ",mx," + c2[1] + ",mx," + 0 + ",rt," + s + addressView.getText());
        et.putString("PrefEndereco", c2[0]);
        et.putString("PrefPorta", c2[1]);
        // A single commit writes the list and the current host and port together; the activity
        // then finishes with no transition animation.
        et.commit();
        Log.d("SALVA2",""+c2[0]+",mx,"+c2[1]);
        ((Activity) adapter.getContext()).finish();
        ((Activity) adapter.getContext()).overridePendingTransition(0, 0);
    }
}
