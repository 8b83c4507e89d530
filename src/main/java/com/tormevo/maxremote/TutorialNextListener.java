/*
 * Moves the tutorial forward one page. On the last page it records acceptance of the license,
 * clears MainActivity's finish flag, and closes the tutorial with no animation.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class TutorialNextListener implements View.OnClickListener {
    final Tutorial tutorial;

    TutorialNextListener(Tutorial tutorial) {
        this.tutorial = tutorial;
    }

    public void onClick(View view) {
        // Pages run from 0 to 3, so only page 3 reaches the accept branch. From page 2, for
        // example, a click shows page 3.
        if (Tutorial.pager.getCurrentItem() < 3) {
            tutorial.showStep(Tutorial.pager.getCurrentItem() + 1);
        } else {
            SharedPreferences prefs = tutorial.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);

            SharedPreferences.Editor tmpEdit = prefs.edit();
            tmpEdit.putBoolean("aceito_licenca", true);
            // The value is saved before the tutorial closes. commit writes it at once and does not
            // return until the write is done.
            tmpEdit.commit();

            MainActivity.finishRequested = false;
            tutorial.finish();
            tutorial.overridePendingTransition(0, 0);
        }
    }
}
