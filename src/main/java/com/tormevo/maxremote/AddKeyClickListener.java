/*
 * Handles taps on the add-key control by calling papa1.showKeyDialog(-1), and KeyChoiceListener
 * reads -1 as "append at the end".
 */
package com.tormevo.maxremote;

import android.view.View;

class AddKeyClickListener implements View.OnClickListener
{
    final ListRemotePersonalizado papa1;

    AddKeyClickListener(ListRemotePersonalizado listremotepersonalizado)
    {
        super();
        papa1 = listremotepersonalizado;
    }

    @Override
    public void onClick(View view)
    {
        papa1.showKeyDialog(-1);
    }
}
