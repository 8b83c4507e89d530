/*
 * Plain stand-in for the PC server that the app remote-controls (the real one is not rebuilt).
 * Start it with one command and a port:   java stubs/pcserver/PcServer.java 8585
 * It answers each UDP datagram "MAX-REMOTE" on that port with its name, accepts TCP connections on
 * the same port, and prints every command it receives, one a line: each writeUTF string read over
 * TCP and each other UDP datagram. It interprets nothing.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class PcServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String name = args.length > 1 ? args[1] : InetAddress.getLocalHost().getHostName();
        ServerSocket tcp = new ServerSocket(port);
        DatagramSocket udp = new DatagramSocket(port);
        System.out.println("listening on " + port + " as " + name);
        new Thread(() -> answerDatagrams(udp, name)).start();
        while (true) {
            Socket client = tcp.accept();
            new Thread(() -> printCommands(client)).start();
        }
    }

    private static void answerDatagrams(DatagramSocket udp, String name) {
        byte[] buf = new byte[1024];
        byte[] reply = name.getBytes(StandardCharsets.UTF_8);
        while (true) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                udp.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                if (text.trim().equals("MAX-REMOTE")) {
                    udp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } else {
                    print(text);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void printCommands(Socket client) {
        try (DataInputStream in = new DataInputStream(client.getInputStream())) {
            while (true) {
                print(in.readUTF());
            }
        } catch (IOException e) {
            // The app closed the connection.
        }
    }

    private static synchronized void print(String command) {
        System.out.println(command);
        System.out.flush();
    }
}
