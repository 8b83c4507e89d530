/*
 * Before configuraBotao receives the clicked view, the static PersonalizarRemote.unsetValue2 is
 * overwritten with 17, replacing any earlier click's number.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton17ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton17ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }


    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 17;
        remote.configuraBotao(v);
    }
}
