package com.tormevo.maxremote;

/**
 * Sends "c" plus the id; a null id sends nothing.
 */
class CommandSenderThread extends Thread {
	final MediaYouTube activity;
	private String command;
	
	public CommandSenderThread(MediaYouTube ava, String id) {
		activity = ava;
		command = id;
		
	}
	public void run() {
		try {
			if (command != null) {
				activity.conexao.setPendingMsg2("c" + command);
			}

			
		} catch (Exception e) {
		}
		
	}
}
