package com.tormevo.maxremote;

/**
 * Sends one command, prefixed with "c"; the screen posts it to the main looper.
 */
class SendCommandThread extends Thread {
	private String command;
	final RemotePersonalizado remote;
	
	public SendCommandThread(RemotePersonalizado remote, String sendString) {
		this.remote = remote;
		command = sendString;
	}
	
	@Override
    public void run() {
    	try {
    		// A null command sends nothing, and send errors are ignored.
    		if(command != null){
    			remote.c.setPendingMsg2("c" + command);
    		}
		} catch (Exception e) {}
    }
}
