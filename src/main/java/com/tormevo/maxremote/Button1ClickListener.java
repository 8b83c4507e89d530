/*
 * Forwards a click to the RemotePersonalizado screen as button command 1, with no vibration.
 */
package com.tormevo.maxremote;

import android.view.View;

class Button1ClickListener implements View.OnClickListener {

    Button1ClickListener(RemotePersonalizado rem) {
        remote = rem;
    }

    public void onClick(View v) {
        remote.sendButtonCommand(1);
    }

    final RemotePersonalizado remote;

}
