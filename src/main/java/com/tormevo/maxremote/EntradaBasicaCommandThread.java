/*
 * Thread that hands one command to EntradaBasica's link. It uses ComunicacaoUDP when Protocolo is
 * true and Comunicacao otherwise.
 */
package com.tormevo.maxremote;

/**
 * Sends one "c"-prefixed command; the screen posts it to the main looper.
 */
class EntradaBasicaCommandThread extends Thread {
    final  EntradaBasica entrada;

    private String command;

    public EntradaBasicaCommandThread(EntradaBasica entradaBasica, String str) {
        this.entrada = entradaBasica;
        // The empty default is replaced at once by str, so a null str leaves command null.
        command = "";
        this.command = str;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            // A null command sends nothing. Any exception from the link is swallowed and the
            // thread simply ends.
            if (command != null) {
                if (entrada.Protocolo) {
                    entrada.ComunicacaoUDP.setPendingMsg2("c" + command);
                } else {
                    entrada.Comunicacao.setPendingMsg2("c" + command);
                }
            }
        } catch (Exception e) {
        }
    }
}
