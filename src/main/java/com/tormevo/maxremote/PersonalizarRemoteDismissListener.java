/*
 * Dialog button handler for a PersonalizarRemote screen that just closes the dialog, whichever
 * button was pressed.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class PersonalizarRemoteDismissListener implements OnClickListener
{
    final PersonalizarRemote remote;

    PersonalizarRemoteDismissListener(PersonalizarRemote activity) { remote = activity; }

    public void onClick(DialogInterface dialog, int id){
        dialog.dismiss();
    }
}
