/*
 * Thread that forwards one command to Media's conexao as "c" plus the command.
 */
package com.tormevo.maxremote;

/**
 * MediaCommandThread - Sub-thread to send commands
 */
class MediaCommandThread extends Thread {



    final Media media;

    private String command;

    public MediaCommandThread(Media media, String c) {
        this.media = media;
        this.command = c;
    }

    @Override
    public void run() {
        try {

            // A null command sends nothing, and any exception from the link is dropped silently.
            if (command != null) {
                media.conexao.setPendingMsg2("c"+command);
            }
        } catch (Exception e) {
            // erro!!
        }
    }


}
