/*
 * Handles the later option of the rating prompt by storing "votar" as 1, the same value the rate
 * option stores, then cancelling the dialog.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class VoteLaterListener implements DialogInterface.OnClickListener  {

    final MenuPrincipal principal;
    private final SharedPreferences.Editor editor;

    VoteLaterListener(MenuPrincipal principal, SharedPreferences.Editor editor) {
        this.principal = principal;
        this.editor =  editor;
    }

    public void onClick(DialogInterface dialog, int which) {
        editor.putInt("votar", 1);
        // commit() writes synchronously, before the dialog closes.
        editor.commit();

        dialog.cancel();
    }
}
