/*
 * Handles taps on the add-pause control by forwarding each one to papa1.showPauseDialog(). The
 * class keeps no state of its own.
 */
package com.tormevo.maxremote;

import android.view.View;

class AddPauseClickListener
    implements View.OnClickListener
{

    final ListRemotePersonalizado papa1;

    AddPauseClickListener(ListRemotePersonalizado listremotepersonalizado)
    {
        super();
        papa1 = listremotepersonalizado;
    }

    @Override
    public void onClick(View view)
    {
        papa1.showPauseDialog();
    }
}
