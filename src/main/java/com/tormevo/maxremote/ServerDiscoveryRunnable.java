/*
 * Finds servers on the local network over UDP. Each round sends "MAX-REMOTE" to the broadcast
 * address and collects the replies into the activity's serverNames and serverAddresses lists.
 * After every reply, a copy of those lists goes to the list adapter through NotifyAdapterRunnable
 * on the UI thread. The running flag ends the outer loop, the receiving flag ends a round, and
 * both lists and flags live on the activity.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Broadcasts UDP discovery (port 8585 by default) in rounds while running is set, and lists every server
 * that replies.
 */
class ServerDiscoveryRunnable implements Runnable {
    final ServidoresEncontrados activity;

    ServerDiscoveryRunnable(ServidoresEncontrados activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The broadcast address and port are settings ("IDEndereco"), 255.255.255.255:8585 unless set.
        android.content.SharedPreferences sp = activity.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        activity.broadcastAddress = sp.getString("PrefBroadcast", "255.255.255.255");
        activity.port = sp.getString("PrefPortaBroadcast", "8585");
        try {
            // The socket is kept on the activity; a bad address, a port that is not a number, or a
            // failed send ends the whole thread through the outer catch.
            activity.socket = new DatagramSocket();
            InetAddress serverAddr = InetAddress.getByName(activity.broadcastAddress);
            final int MAX_UDP_DATAGRAM_LEN = 1024;
            // One 1024-byte buffer is reused for every reply, and a longer datagram is cut to its
            // first 1024 bytes.
            byte[] message = new byte[MAX_UDP_DATAGRAM_LEN];
            int TIMEOUT_SCAN = 3000;
            while (activity.running) {
                activity.receiving = true;
                activity.serverNames.clear();
                activity.serverAddresses.clear();
                // Broadcast a discovery request, then collect replies until the receive times out
                byte[] buf = "MAX-REMOTE".getBytes();
                DatagramPacket dp = new DatagramPacket(buf, buf.length, serverAddr, Integer.parseInt(activity.port));
                activity.socket.send(dp);
                // The timeout covers each receive call, so a round ends once no reply arrives for
                // that long after the previous one.
                activity.socket.setSoTimeout(TIMEOUT_SCAN);
                int server_count = 0;
                while (activity.receiving) {
                    try {
                        DatagramPacket packet = new DatagramPacket(message, message.length);
                        activity.socket.receive(packet);
                        String text = new String(packet.getData(), 0, packet.getLength());
                        Log.d("FROM SERVER:", text.trim());
                        Log.d("IP PORT:", packet.getAddress() + "  " + packet.getPort() + "  " + packet.getSocketAddress());
                        // The counter keeps names apart within a round; for example, two servers
                        // both answering "PC" appear as "PC 0" and "PC 1". It restarts at 0 each
                        // round.
                        activity.serverNames.add(text.trim() + " " + server_count);
                        server_count++;
                        activity.serverAddresses.add(packet.getSocketAddress().toString());
                        // The snapshot is rebuilt from the full lists on every reply, so the
                        // adapter gets its own copy rather than the lists this thread keeps
                        // changing.
                        ArrayList<Map<String, String>> snapshot = new ArrayList<>();
                        for (int i = 0; i < activity.serverNames.size(); i++) {
                            Log.d("TMANHO", activity.serverNames.size() + " " + activity.serverAddresses.size() + " " + snapshot.size());
                            Map<String, String> datum = new HashMap<>();
                            datum.put("Servidor", activity.serverNames.get(i));
                            datum.put("Endereco", activity.serverAddresses.get(i));
                            snapshot.add(datum);
                        }
                        // Adapter data is replaced and announced on the UI thread, once per reply.
                        activity.runOnUiThread(new NotifyAdapterRunnable(this, snapshot));
                    } catch (Exception e) {
                        Log.e("ER", e.getMessage() + " " + e.toString());
                        // A timeout or any other failure ends the round, and the next round waits
                        // one second longer, so the waits run 3000, 4000, 5000 ms and so on.
                        activity.receiving = false;
                        TIMEOUT_SCAN = TIMEOUT_SCAN + 1000;
                    }
                }
            }
        } catch (Exception e) {
            Log.d("EX", e.getMessage() + " " + e.toString());
        }
    }
}
