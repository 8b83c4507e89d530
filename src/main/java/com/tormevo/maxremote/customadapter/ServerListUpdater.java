/*
 * Applies one discovery message to the owner's list. A non-empty server string is appended and the
 * placeholder hidden; an empty string clears the list and shows the placeholder. Either way the
 * adapter then redraws.
 */
package com.tormevo.maxremote.customadapter;

import android.view.View;

class ServerListUpdater implements Runnable {

    final MainProcurarServidores owner;
    private final String server;

    ServerListUpdater(MainProcurarServidores owner, String server) {
        this.owner = owner;
        this.server = server;
    }

    @Override
    public void run() {
        if(!server.equals("")){
            this.owner.blankView.setVisibility(View.GONE);
            this.owner.servers.add(server);
        }
        else {
            this.owner.blankView.setVisibility(View.VISIBLE);
            this.owner.servers.clear();
        }
        this.owner.adapter.notifyDataSetChanged();
    }

}
