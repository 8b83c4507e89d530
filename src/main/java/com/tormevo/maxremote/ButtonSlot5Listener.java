/*
 * Click handler for slot 5. It stores 5 in the static PersonalizarRemote.unsetValue2, which later
 * icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot5Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot5Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 5;
        remote.configuraBotao(proxyView);
    }
}
