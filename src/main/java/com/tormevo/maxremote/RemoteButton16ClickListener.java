/*
 * Assigns 16 to the shared static unsetValue2, then calls remote.configuraBotao with the clicked
 * view, in that order.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton16ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton16ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }



    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 16;
        remote.configuraBotao(v);
    }
}
