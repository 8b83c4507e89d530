/*
 * Click handler for slot 3. It stores 3 in the static PersonalizarRemote.unsetValue2, which later
 * icon and sequence updates read, and then calls configuraBotao.
 */
package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

class ButtonSlot3Listener implements OnClickListener
{
    final PersonalizarRemote remote;

    ButtonSlot3Listener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {
        PersonalizarRemote.unsetValue2 = 3;
        remote.configuraBotao(proxyView);
    }
}
