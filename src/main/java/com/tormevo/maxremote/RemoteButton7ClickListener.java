/*
 * Before the configuration call, the static PersonalizarRemote.unsetValue2 is set to 7; as the
 * field is static, every listener of this kind overwrites it.
 */
package com.tormevo.maxremote;

import android.view.View;

class RemoteButton7ClickListener implements View.OnClickListener {
    final PersonalizarRemote remote;

    RemoteButton7ClickListener(PersonalizarRemote remote) {
        this.remote = remote;
    }



    @Override
    public void onClick(View v)
    {
        PersonalizarRemote.unsetValue2 = 7;
        remote.configuraBotao(v); //chama função de configuração para o botão 7
    }
}
