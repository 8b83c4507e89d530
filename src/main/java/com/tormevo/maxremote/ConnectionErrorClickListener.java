/*
 * Handles taps by calling showConnectionError() on the held MainActivity, with no state of its
 * own.
 */
package com.tormevo.maxremote;

import android.view.View;

class ConnectionErrorClickListener
    implements View.OnClickListener
{

    final MainActivity papa1;

    ConnectionErrorClickListener(MainActivity mainactivity)
    {
        super();
        papa1 = mainactivity;
    }

    @Override
    public void onClick(View view)
    {
        papa1.showConnectionError();
    }
}
