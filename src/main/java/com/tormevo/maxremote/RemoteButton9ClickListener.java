/*
 * Sets the static PersonalizarRemote.unsetValue2 to 9, then passes the clicked view to
 * configuraBotao, so the number is set first.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton9ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton9ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }



    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 9;
        remote.configuraBotao(v);
    }
}
