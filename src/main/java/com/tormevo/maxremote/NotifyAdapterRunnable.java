package com.tormevo.maxremote;

/**
 * Posted through runOnUiThread so the adapter change is announced on the UI thread.
 */
class NotifyAdapterRunnable implements Runnable {
    final ServerDiscoveryRunnable parent;

    NotifyAdapterRunnable(ServerDiscoveryRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.adapter.notifyDataSetChanged();
    }
}
