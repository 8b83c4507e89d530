/*
 * Records 19 in the static unsetValue2 before delegating the clicked view to configuraBotao, so
 * the number is set before that call.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton19ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton19ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }



    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 19;
        remote.configuraBotao(v);
    }
}
