package com.tormevo.maxremote;

class NavegadorCommandThread extends Thread {

    final Navegador navegador;
    private String command = "";

    public NavegadorCommandThread(Navegador paramView, String paramString) {
        this.navegador = paramView;
        this.command = paramString;
    }

    /**
     * Runs on the main looper, posted by the screen. A null command sends nothing, and any exception from the link ends
     * the thread silently.
     */
    public void run() {
        try {
            if (this.command != null) {
                if (this.navegador.udog) {
                    this.navegador.linku.setPendingMsg1("c" + this.command);
                    return;
                }
                this.navegador.link.setPendingMsg1("c" + this.command);
            }
        } catch (Exception localException) {}
    }
}
