/*
 * Stores 12 in the static unsetValue2 shared by all these listeners, then hands the clicked view
 * to remote.configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton12ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton12ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }



    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 12;
        remote.configuraBotao(v);
    }
}
