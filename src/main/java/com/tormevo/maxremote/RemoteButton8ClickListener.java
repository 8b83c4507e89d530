/*
 * Writes 8 into the static PersonalizarRemote.unsetValue2, which the other RemoteButton listeners
 * also write, before the configuration call runs.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton8ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton8ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }


    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 8;
        remote.configuraBotao(v);//chama função de configuração para o botão 8
    }
}
