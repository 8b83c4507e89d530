/*
 * Click handler for slot 20. It stores 20 in the static PersonalizarRemote.unsetValue2, which
 * later icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot20Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot20Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 20;
        remote.configuraBotao(proxyView);
    }
}
