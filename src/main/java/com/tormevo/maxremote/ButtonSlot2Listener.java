/*
 * Click handler for slot 2. It stores 2 in the static PersonalizarRemote.unsetValue2, which later
 * icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot2Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot2Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 2;
        remote.configuraBotao(proxyView);
    }
}
