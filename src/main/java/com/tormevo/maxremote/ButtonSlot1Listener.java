/*
 * Click handler for slot 1. It stores 1 in the static PersonalizarRemote.unsetValue2, which later
 * icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot1Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot1Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 1;
        remote.configuraBotao(proxyView);
    }
}
