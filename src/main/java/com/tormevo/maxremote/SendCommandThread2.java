package com.tormevo.maxremote;

/**
 * Sends one "c"-prefixed command off the UI thread.
 */
class SendCommandThread2 extends Thread {
    final  EntradaBasica entrada;

    private String command;

    public SendCommandThread2(EntradaBasica entradaBasica, String str) {
        this.entrada = entradaBasica;
        command = "";
        this.command = str;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            // A null command sends nothing. Any send error ends the thread silently.
            if (command != null) {
                if (entrada.udpMode) {
                    entrada.udpComunica.sendCommand("c" + command);
                } else {
                    entrada.tcpComunica.sendCommand("c" + command);
                }
            }
        } catch (Exception e) {
        }
    }
}
