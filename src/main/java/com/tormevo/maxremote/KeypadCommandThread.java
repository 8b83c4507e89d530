package com.tormevo.maxremote;

/**
 * Sends one "c"-prefixed command for the keypad; the screen posts it to the main looper.
 */
class KeypadCommandThread extends Thread {
    private String command = "";
    final Teclado keypad;

    public KeypadCommandThread(Teclado keypad, String tmpComando) {
        super();
        this.keypad = keypad;
        command = tmpComando;
    }

    public void run() {
        try {
            // A null command is skipped. Exceptions from the send are swallowed.
            if (command != null) {
                keypad.comunica.setPendingMsg2("c" + command);
            }
        } catch (Exception e) {
        }
    }
}
