/*
 * Sends one command to the MediaClassic connection from its own thread once start is called,
 * adding a c prefix in front of it.
 */
package com.tormevo.maxremote;

/**
 * Sub-thread to send commands
 */
class ClassicSendCommandThread extends Thread {


    final MediaClassic classic;

    private String command;

    public ClassicSendCommandThread(MediaClassic classic, String c) {
        this.classic = classic;
        this.command = c;
    }

    @Override
    public void run() {
        try {

            // A null command queues nothing; the command x is queued as cx, and any exception from
            // the send is caught and dropped.
            if (command != null) {
                classic.conexao.setPendingMsg2("c"+command);
            }
        } catch (Exception e) {
            // error!!
        }
    }


}
