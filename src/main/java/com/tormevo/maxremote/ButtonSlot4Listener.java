/*
 * Click handler for slot 4. It stores 4 in the static PersonalizarRemote.unsetValue2, which later
 * icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot4Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot4Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 4;
        remote.configuraBotao(proxyView);
    }
}
