/*
 * Runs on its own thread and passes a command, prefixed with "c", to the pad's comunica object
 * through setPendingMsg2.
 */
package com.tormevo.maxremote;

class PcCommandThread extends Thread {

    public PcCommandThread(PsPad p, String c) {
        super();
        pad = p;
        command = c;
    }

    @Override
    public void run() {
        try {
            // A null command passes nothing; any exception from the call is caught and discarded,
            // and the thread ends.
            if (command != null)
                pad.comunica.setPendingMsg2("c" + command);
        } catch (Exception e) {
        }
    }

    final PsPad pad;

    private String command;
}
