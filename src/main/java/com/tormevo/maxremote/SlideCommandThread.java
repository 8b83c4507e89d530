package com.tormevo.maxremote;

/**
 * Sends one "c"-prefixed command; the screen posts it to the main looper. It only fills a slot
 * of the connection, whose own thread sends it.
 */
class SlideCommandThread extends Thread {
    private String command;
    final Slide slide;

    public SlideCommandThread(Slide slide, String tmpComando) {
        super();
        this.slide = slide;
        command = tmpComando;
    }

    public void run() {
        try {
            // A null command sends nothing. Any exception from the send is swallowed, so the
            // thread always ends quietly.
            if (command != null) {
                slide.comunica.setPendingMsg2("c" + command);
            }
        } catch (Exception e) {
        }
    }
}
