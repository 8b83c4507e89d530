/*
 * Click handler for slot 11. It stores 11 in the static PersonalizarRemote.unsetValue2, which
 * later icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot11Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot11Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 11;
        remote.configuraBotao(proxyView);
    }
}
