package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for PersonalizarRemote whose clicks have no effect at all.
 */
class RemoteNoOpClickListener5 implements OnClickListener
{
    final PersonalizarRemote remote;

    RemoteNoOpClickListener5(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {}
}
