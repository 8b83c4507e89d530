/*
 * Handles the rate option of MenuPrincipal's rating prompt: it stores "votar" as 1, closes the
 * dialog and opens the app's store page through a view intent.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateAppListener implements DialogInterface.OnClickListener  {

    final MenuPrincipal principal;
    private final SharedPreferences.Editor editor;

    RateAppListener(MenuPrincipal principal, SharedPreferences.Editor editor) {
        this.principal = principal;
        this.editor =  editor;
    }

    public void onClick(DialogInterface dialog, int which) {
        editor.putInt("votar", 1);
        // commit() writes synchronously, so the flag is stored before the store page opens.
        editor.commit();
        dialog.dismiss();
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.tormevo.maxremote"));
        principal.startActivity(viewIntent);
    }
}
