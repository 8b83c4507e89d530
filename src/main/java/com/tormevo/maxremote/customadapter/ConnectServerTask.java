/*
 * Repeatedly probes the saved server with a UDP "MAX-REMOTE" datagram until one reply arrives,
 * then opens the main menu. Each round rereads address and port from the "IDEndereco" preferences,
 * sends once on a new socket kept in MainServidores.socket, and waits up to the current timeout.
 * Both loops run on the running and searching flags of the MainServidores instance, which this
 * task clears on success.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.tormevo.maxremote.MainActivity;
import com.tormevo.maxremote.MenuPrincipal;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class ConnectServerTask implements Runnable {
	final MainServidores servidores;

	ConnectServerTask(MainServidores servidores) {
		this.servidores = servidores;
	}

	@Override
	public void run() {
		DatagramPacket packet;
		InetAddress broadcastAddress;
		SharedPreferences sp = servidores.getSharedPreferences(
				"IDEndereco", Context.MODE_PRIVATE);

		try {
			while (servidores.running) {
				servidores.host = sp.getString("PrefEndereco", "0.0.0.0");
				servidores.message = sp.getString("PrefPorta", "8585");

				if (servidores.host.equals("")) {
					servidores.host = "0.0.0.0";
				}

				if (servidores.message.equals("")) {
					servidores.message = "8585";
				}
				Log.d("Conecta", servidores.host + " " + servidores.message);

				try {
					MainServidores.socket = new DatagramSocket();
					broadcastAddress = InetAddress.getByName(servidores.host);
				} catch (Exception e) {
					broadcastAddress = InetAddress.getByName("0.0.0.0");
				}

				servidores.searching = true;
				byte[] buffer = ("MAX-REMOTE").getBytes();
				packet = new DatagramPacket(buffer, buffer.length,
						broadcastAddress,
						Integer.parseInt(servidores.message));
				MainServidores.socket.send(packet);
				MainServidores.socket.setSoTimeout(servidores.timeout);
				while (servidores.searching) {
					try {
						byte[] buf = new byte[1024];
						DatagramPacket packets = new DatagramPacket(buf,
								buf.length);
						MainServidores.socket.receive(packets);
						String data = new String(packets.getData());

						Log.d("PK", "" + buf);
						Log.d("RPK", "" + packets.getLength());
						Log.d("FROM SERVER:", data.trim());
						Log.d("IP PORT:","" + packets.getAddress() + "  " + packets.getPort() + "  " + packets.getSocketAddress());

						// Any reply counts as success: both flags drop so neither loop repeats,
						// and this screen closes with no transition before MenuPrincipal starts.
						servidores.searching = false;
						servidores.running = false;
						
						MainActivity.openValidator = false;
						Log.e("abrir validador", MainActivity.openValidator + "");
						servidores.finish();
						servidores.overridePendingTransition(0, 0);
						servidores.startActivity(new Intent(servidores, MenuPrincipal.class));
						Log.e("ABRIU", "ABRIU");
						MainActivity.openValidator = true;
					} catch (Exception e) {
						Log.e("ER", (e.getMessage() + " " + e.toString()));
						// A failed receive adds 500 ms to the wait up to 10000, e.g. 9500 becomes
						// 10000 and the next failure resets it to 3000; then a new round sends a
						// fresh probe.
						if (servidores.timeout < 10000) {
							servidores.timeout += 500;
						} else {
							servidores.timeout = 3000;
						}
						servidores.searching = false;
					}
				}
				MainServidores.socket.close();
			}
		} catch (Exception e) {
			Log.d("EX", e.getMessage() + " " + e.toString());
			servidores.searching = false;
		}
	}
}
