/*
 * Writes 13 into PersonalizarRemote.unsetValue2 before configuraBotao runs on the clicked view;
 * being static, the latest click's value wins.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton13ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton13ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 13;
        remote.configuraBotao(v);
    }
}
