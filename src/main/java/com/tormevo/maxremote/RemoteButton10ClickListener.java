/*
 * Sets the static PersonalizarRemote.unsetValue2 to 10, then passes the clicked view to
 * configuraBotao, so the number is set first.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton10ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton10ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }


    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 10;
        remote.configuraBotao(v);
    }
}
