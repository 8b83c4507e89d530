/*
 * Background loop that finds servers on the local network by UDP broadcast and reports each reply
 * to MainProcurarServidores through showMessage. State is shared through the owner's fields.
 * running ends the outer loop, searching ends the inner receive loop, and timeout, host, message
 * and socket are read and written here. Each round opens a socket, broadcasts a fixed probe, and
 * collects replies until a receive fails or times out.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class ServerDiscoveryTask implements Runnable {

    final MainProcurarServidores discoveryOwner;

    ServerDiscoveryTask(MainProcurarServidores discoveryOwner) {
        this.discoveryOwner = discoveryOwner;
    }

    @Override
    public void run() {
        // The broadcast address and port are settings ("IDEndereco"): the limited broadcast
        // address and 8585 unless set. The port comes from message, so it must parse as an int.
        android.content.SharedPreferences sp = discoveryOwner.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        discoveryOwner.host = sp.getString("PrefBroadcast", "255.255.255.255");
        discoveryOwner.message = sp.getString("PrefPortaBroadcast", "8585");
        try {
            // running is checked once per round, so clearing it stops discovery only after the
            // current receive loop ends.
            while (discoveryOwner.running) {
                discoveryOwner.searching = true;
                discoveryOwner.socket = new DatagramSocket();
                InetAddress address = InetAddress.getByName(discoveryOwner.host);
                // Each round begins by sending an empty message to the owner.
                discoveryOwner.showMessage("");

                byte[] buf = "MAX-REMOTE".getBytes();

                // The port is parsed from the "PrefPortaBroadcast" string. A non-numeric value
                // throws, and the outer handler then ends the whole task.
                DatagramPacket packet = new DatagramPacket(buf, buf.length, address, Integer.parseInt(discoveryOwner.message));
                discoveryOwner.socket.send(packet);
                // The timeout is in milliseconds, is set after sending, and applies to each
                // receive call in this round.
                discoveryOwner.socket.setSoTimeout(discoveryOwner.timeout);
                while (discoveryOwner.searching) {
                    try {
                        byte[] buf2 = new byte[1024];
                        DatagramPacket packet2 = new DatagramPacket(buf2, buf2.length);
                        discoveryOwner.socket.receive(packet2);
                        // The whole 1024-byte buffer is decoded, and trim() strips the trailing
                        // NUL padding, so only the reply text becomes the name field.
                        String text = new String(packet2.getData());
                        Log.d("PK", buf2 + "");
                        Log.d("RPK", packet2.getLength() + "");
                        Log.d("FROM SERVER:", text.trim());
                        Log.d("IP PORT:", packet2.getAddress() + "  " + packet2.getPort() + "  " + packet2.getSocketAddress());
                        // The reported entry is "reply,mx,host,mx,port,mx,0", built from the
                        // reply's source address and port in the format ServerAdapter parses. A
                        // leading slash is removed if present.
                        if(packet2.getAddress().getHostAddress().toString().startsWith("/"))
                            discoveryOwner.showMessage(text.trim() + ",mx," + packet2.getAddress().getHostAddress().toString().replaceFirst("/", "") + ",mx," + packet2.getPort() + ",mx," + 0);
                        else
                            discoveryOwner.showMessage(text.trim() + ",mx," + packet2.getAddress().getHostAddress() + ",mx," + packet2.getPort() + ",mx," + 0);
                    } catch (Exception ex) {
                        Log.e("ER2", ex.getMessage()+" "+ex.toString());
                        // Grow the receive timeout on each miss, wrapping back to 3 s
                        if (discoveryOwner.timeout < 10000) {
                            // Example: 9000 becomes 10000, and the next miss resets it to 3000;
                            // the new value takes effect at the next round's setSoTimeout.
                            discoveryOwner.timeout += 1000;
                        } else {
                            discoveryOwner.timeout = 3000;
                        }
                        // Any failure, a timeout included, ends this round's receive loop, so each
                        // round collects replies only until the first silence.
                        discoveryOwner.searching = false;
                        discoveryOwner.showMessage("");
                    }
                }
                // The socket is closed before the next round creates a new one.
                discoveryOwner.socket.close();
            }
        } catch (Exception ex) {
            Log.d("EX2",ex.getMessage()+" "+ex.toString());
            discoveryOwner.searching = false;
            discoveryOwner.showMessage("");
        }
    }

}
