package com.tormevo.maxremote;

/**
 * When run, sends "c" plus the command; a null command sends nothing.
 */
class VlcCommandThread extends Thread {
    MediaVLC c;
    private String command;

    public VlcCommandThread(MediaVLC c, String command) {
        this.c = c;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            if (this.command != null) {
                c.conexao.setPendingMsg2("c" + this.command);
            }
        } catch (Exception e) {
        }
    }
}
