package com.tormevo.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The PC's side of a test, on 127.0.0.1: one port for TCP (writeUTF strings) and UDP (datagrams).
 * Each command received is queued; a "MAX-REMOTE" probe is answered with "test-pc" and not queued.
 */
public class LoopbackPeer implements AutoCloseable {

    /** How long a test waits after a command arrives before it may set the sender's slot again. */
    private static final long SLOT_EMPTIED = 50;

    private final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    private final ServerSocket tcp;
    private final DatagramSocket udp;

    public LoopbackPeer() throws IOException {
        ServerSocket server = null;
        DatagramSocket datagrams = null;
        while (datagrams == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            try {
                datagrams = new DatagramSocket(server.getLocalPort(), InetAddress.getLoopbackAddress());
            } catch (IOException taken) {
                server.close();
            }
        }
        tcp = server;
        udp = datagrams;
        daemon(this::acceptConnections);
        daemon(this::receiveDatagrams);
    }

    public int port() {
        return tcp.getLocalPort();
    }

    /** Points the app's chosen server ("IDEndereco": PrefEndereco, PrefPorta) at this peer. */
    public LoopbackPeer chosenBy(Context context) {
        context.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE).edit()
                .putString("PrefEndereco", "127.0.0.1")
                .putString("PrefPorta", String.valueOf(port()))
                .commit();
        return this;
    }

    /** The next command received, or null after the timeout. */
    public String next(long millis) throws InterruptedException {
        return commands.poll(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Skips commands until the expected one arrives; returns false if it does not within the timeout.
     * Like expect, it then waits a moment for the sender to empty the slot.
     */
    public boolean awaits(String expected, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        for (String c; (c = next(Math.max(1, end - System.currentTimeMillis()))) != null; ) {
            if (c.equals(expected)) {
                Thread.sleep(SLOT_EMPTIED);
                return true;
            }
        }
        return false;
    }

    /**
     * Expects these commands next, in any order. A slot is emptied just after its message leaves, so the
     * test waits a moment before the next action sets that slot again.
     */
    public void expect(String... expected) throws InterruptedException {
        List<String> got = new ArrayList<>();
        for (String ignored : expected) {
            got.add(next(5000));
        }
        assertEquals(new HashSet<>(Arrays.asList(expected)), new HashSet<>(got));
        Thread.sleep(SLOT_EMPTIED);
    }

    /** Nothing arrives within 400 ms. */
    public void expectNothing() throws InterruptedException {
        assertNull(next(400));
    }

    /**
     * Waits for all the commands, in any order, skipping others (slots set together leave in Comunica's slot
     * order); fails naming what did not come.
     */
    public void awaitsAll(String what, String... expected) throws InterruptedException {
        Set<String> missing = new HashSet<>(Arrays.asList(expected));
        for (String got; !missing.isEmpty() && (got = next(5000)) != null; ) {
            missing.remove(got);
        }
        assertTrue(what + " did not send " + missing, missing.isEmpty());
        Thread.sleep(SLOT_EMPTIED);
    }

    private void acceptConnections() {
        try {
            while (true) {
                Socket client = tcp.accept();
                daemon(() -> {
                    try (DataInputStream in = new DataInputStream(client.getInputStream())) {
                        while (true) {
                            commands.add(in.readUTF());
                        }
                    } catch (IOException closed) {
                        // the app closed the connection
                    }
                });
            }
        } catch (IOException closed) {
            // the peer was closed
        }
    }

    private void receiveDatagrams() {
        byte[] buf = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                udp.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (text.trim().equals("MAX-REMOTE")) {
                    byte[] reply = "test-pc".getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } else {
                    commands.add(text);
                }
            }
        } catch (IOException closed) {
            // the peer was closed
        }
    }

    private static void daemon(Runnable job) {
        Thread t = new Thread(job);
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void close() throws IOException {
        tcp.close();
        udp.close();
    }
}
