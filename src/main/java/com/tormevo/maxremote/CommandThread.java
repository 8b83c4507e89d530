package com.tormevo.maxremote;

/**
 * Sends one command with the c prefix; the screen posts it to the main looper.
 */
class CommandThread extends Thread
{
    private String command;
    final Power power;

    public CommandThread(Power activity, String auxCommand)
    {
        super();
        power = activity;
        command = auxCommand;
    }

    public void run()
    {
        // A null command sends nothing, and any exception from the send is dropped without notice.
        try
        {
            if (command != null)
            {
                power.comunica.setPendingMsg2("c" + command);
            }
        }
        catch (Exception e)
        {
        }
    }
}
