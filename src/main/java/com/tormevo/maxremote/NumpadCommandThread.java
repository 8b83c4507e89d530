package com.tormevo.maxremote;

/**
 * Sends one command, prefixed with "c"; the screen posts it to the main looper.
 */
class NumpadCommandThread extends Thread {

    final Numpad numpad;
    private String command;
    public NumpadCommandThread(Numpad numpad, String command) {
        super();
        this.numpad = numpad;
        this.command = command;
    }

    @Override
    public void run() {
        try {

            // A null command sends nothing; any exception while sending is ignored and the thread
            // ends.
            if (command != null) {
                numpad.link.setPendingMsg2("c"+command);
            }


        } catch (Exception ignored) {
        }

    }
}
