package com.tormevo.maxremote;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that ignores every click; it only holds the PersonalizarRemote screen given at
 * construction.
 */
class RemoteMouseNoOpClickListener implements OnClickListener
{
    final PersonalizarRemote remote;

    RemoteMouseNoOpClickListener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(View proxyView)
    {}
}
