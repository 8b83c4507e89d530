/*
 * Moves the tutorial back one page. On the first page it closes the tutorial and marks
 * MainActivity to finish.
 */
package com.tormevo.maxremote;

import android.view.View;

class TutorialBackListener implements View.OnClickListener {
    final Tutorial tutorial;

    TutorialBackListener(Tutorial tutorial) {
        this.tutorial = tutorial;
    }

    public void onClick(View view) {
        // Pager is static, so this reads the page of the shared Tutorial pager. Page 0 is the only
        // case that exits.
        if (Tutorial.pager.getCurrentItem() > 0) {
            tutorial.showStep(Tutorial.pager.getCurrentItem() - 1);
        } else {
            MainActivity.finishRequested = true;
            tutorial.finish();
        }
    }
}
