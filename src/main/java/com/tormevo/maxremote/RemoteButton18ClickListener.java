/*
 * Sets PersonalizarRemote.unsetValue2 to 18, a static field every RemoteButton listener writes,
 * then forwards the clicked view to configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton18ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton18ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }


    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 18;
        remote.configuraBotao(v);
    }
}
