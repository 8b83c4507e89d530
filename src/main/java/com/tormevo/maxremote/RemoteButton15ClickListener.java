/*
 * Puts 15 into the static PersonalizarRemote.unsetValue2 first, and only then passes the clicked
 * view on to configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton15ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton15ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }


    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 15;
        remote.configuraBotao(v);
    }
}
