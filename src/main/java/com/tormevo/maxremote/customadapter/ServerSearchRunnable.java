/*
 * Keeps searching the network for servers by broadcasting a UDP probe and passing each answer to
 * ProcurarServidores.showMessage. Address and port are read once before looping; each round opens
 * a new socket, clears the message, sends one probe and then collects replies until a receive
 * fails. The running, searching, timeout and socket fields live on the ProcurarServidores instance
 * and are updated here.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Broadcasts "MAX-REMOTE" (to port 8585 by default). Each reply is passed to showMessage as
 * "replyText,mx,address,mx,port,mx,0", with the port taken from the reply.
 */
class ServerSearchRunnable implements Runnable {
	final ProcurarServidores procurar;

	ServerSearchRunnable(ProcurarServidores procurar) {
		this.procurar = procurar;
	}

	@Override
	public void run() {
		DatagramPacket packet;
		InetAddress broadcastAddress;

		// The broadcast address and port are settings ("IDEndereco"), 255.255.255.255:8585 unless set.
		android.content.SharedPreferences sp = procurar.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
		procurar.host = sp.getString("PrefBroadcast", "255.255.255.255");
		procurar.message = sp.getString("PrefPortaBroadcast", "8585");

		try {
			while (procurar.running) {
				procurar.searching = true;
				procurar.socket = new DatagramSocket();
				broadcastAddress = InetAddress.getByName(procurar.host);
				procurar.showMessage("");
				byte[] buffer = ("MAX-REMOTE").getBytes();
				packet = new DatagramPacket(buffer, buffer.length,
						broadcastAddress,
						Integer.parseInt(procurar.message));
				procurar.socket.send(packet);
				procurar.socket.setSoTimeout(procurar.timeout);
				// This loop keeps receiving after each reply, so several servers can answer one
				// probe; only a failed receive ends the round.
				while (procurar.searching) {
					try {
						byte[] buf = new byte[1024];
						DatagramPacket packets = new DatagramPacket(buf,
								buf.length);
						procurar.socket.receive(packets);
						// The text spans the whole 1024-byte buffer; trim() drops the unused zero
						// bytes at the end because it strips characters up to U+0020.
						String data = new String(packets.getData());

						Log.d("PK", "" + buf);
						Log.d("RPK", "" + packets.getLength());
						Log.d("FROM SERVER:", data.trim());
						Log.d("IP PORT:", packets.getAddress()
								+ "  "
								+ packets.getPort()
								+ "  "
								+ packets.getSocketAddress());
						// A leading slash, if present in the host text, is removed so only the
						// host address is passed on.
						if (packets.getAddress().getHostAddress().toString()
								.startsWith("/")) {
							procurar.showMessage(data.trim()
									+ ",mx,"
									+ packets.getAddress().getHostAddress()
											.toString().replaceFirst("/", "")
									+ ",mx," + packets.getPort() + ",mx,"
									+ "0");
						} else {

							procurar.showMessage(data.trim() + ",mx,"
									+ packets.getAddress().getHostAddress()
									+ ",mx," + packets.getPort() + ",mx,"
									+ "0");
						}

					} catch (Exception e) {
						Log.e("ER", (e.getMessage() + " " + e.toString()));
						// Each failed receive adds 1000 ms to the wait up to 10000; e.g. 9000 goes
						// to 10000 and the next one resets it to 3000.
						if (procurar.timeout < 10000) {
							procurar.timeout += 1000;
						} else {
							procurar.timeout = 3000;
						}
						procurar.searching = false;
						procurar.showMessage("");
					}
				}
				procurar.socket.close();
			}
		} catch (Exception e) {
			Log.d("EX", e.getMessage() + " " + e.toString());
			procurar.searching = false;
			procurar.showMessage("");
		}
	}
}
