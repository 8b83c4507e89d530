/*
 * Sets unsetValue2 to 14 before calling configuraBotao with the clicked view, so the value is in
 * place for that call.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton14ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton14ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }


    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 14;
        remote.configuraBotao(v);
    }
}
