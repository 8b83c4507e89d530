/*
 * Click handler that asks the owning MainServidores to show its connection error when the view is
 * tapped.
 */
package com.tormevo.maxremote.customadapter;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final MainServidores owner;

    RefreshClickListener(MainServidores owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConnectionError();
    }
}
