package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Closes the form, then saves the new server on the UI thread.
 */
class AddServerConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final ServerOptionsListener optionsListener;
    private final EditText nome;
    private final EditText editText;
    private final EditText editText_porta;

    AddServerConfirmListener(ServerOptionsListener listener, EditText edittext, EditText edittext1, EditText edittext2)
    {
        super();
        optionsListener = listener;
        nome = edittext;
        editText = edittext1;
        editText_porta = edittext2;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
        // AddServerTask reads the fields and updates views and the adapter, so it is posted with
        // runOnUiThread after the dialog closes.
        optionsListener.papa1.runOnUiThread(new AddServerTask(this, nome, editText, editText_porta));
    }
}
