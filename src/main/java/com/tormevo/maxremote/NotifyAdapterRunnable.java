package com.tormevo.maxremote;

import java.util.ArrayList;
import java.util.Map;

/**
 * Posted through runOnUiThread so the adapter's rows are replaced and announced on the UI thread.
 */
class NotifyAdapterRunnable implements Runnable {
    final ServerDiscoveryRunnable parent;
    private final ArrayList<Map<String, String>> rows;

    NotifyAdapterRunnable(ServerDiscoveryRunnable parent, ArrayList<Map<String, String>> rows) {
        this.parent = parent;
        this.rows = rows;
    }

    @Override
    public void run() {
        parent.activity.serverList.clear();
        parent.activity.serverList.addAll(rows);
        parent.activity.adapter.notifyDataSetChanged();
    }
}
