/*
 * Click handler for slot 6. It stores 6 in the static PersonalizarRemote.unsetValue2, which later
 * icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot6Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot6Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 6;
        remote.configuraBotao(proxyView);
    }
}
