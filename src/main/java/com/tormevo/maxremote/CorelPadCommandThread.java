package com.tormevo.maxremote;

/**
 * Sends one "c"-prefixed command for the pad; the screen posts it to the main looper.
 */
class CorelPadCommandThread extends Thread {
    private String command;
    final CorelPad pad;

    public CorelPadCommandThread(CorelPad pad, String tmpComando) {
        super();
        this.pad = pad;
        command = tmpComando;
    }

    public void run() {
        try {
            // A null command sends nothing. Exceptions from the send are swallowed.
            if (command != null) {
                pad.conexao.setPendingMsg2("c" + command);
            }
        } catch (Exception e) {
        }
    }
}
