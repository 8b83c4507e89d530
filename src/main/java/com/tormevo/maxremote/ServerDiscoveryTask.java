/*
 * Looks for the remote-control server over UDP for as long as papa.connected is true. Each round
 * reads the stored address and port from the "IDEndereco" preferences and opens a fresh
 * DatagramSocket in MainActivity.socket. It sends a probe datagram and then waits for any reply,
 * with a timeout taken from papa.port. A reply ends both loops and starts MenuPrincipal. A timeout
 * or other receive error raises the timeout and lets the outer loop probe again, while any other
 * exception ends the task.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class ServerDiscoveryTask
    implements Runnable
{

    final MainActivity papa;

    ServerDiscoveryTask(MainActivity mainactivity)
    {
        super();
        papa = mainactivity;
    }

    @Override
    public void run()
    {
        SharedPreferences sharedpreferences = papa.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
        try
        {
            while(papa.connected)
            {
                // Address and port are re-read every round, so values saved by AddServerTask are
                // used on the next probe.
                papa.lastServer = sharedpreferences.getString("PrefEndereco", "0.0.0.0");
                papa.lastName = sharedpreferences.getString("PrefPorta", "8585");
                // A stored empty string is returned as is, so it is mapped to the defaults here as
                // well; so is a port that is not a number, such as the placeholder "Sem porta".
                if(papa.lastServer.equals(""))
                    papa.lastServer = "0.0.0.0";
                if(!papa.lastName.matches("\\d+"))
                    papa.lastName = "8585";
                Log.d("Conecta", (new StringBuilder(String.valueOf(papa.lastServer))).append(" ").append(papa.lastName).toString());
                InetAddress address;
                try
                {
                    DatagramSocket previous = MainActivity.socket;
                    MainActivity.socket = new DatagramSocket();
                    if(previous != null)
                        previous.close();
                    address = InetAddress.getByName(papa.lastServer);
                }
                catch(Exception exception)
                {
                    address = InetAddress.getByName("0.0.0.0");
                }
                papa.listening = true;
                // Probe the server and wait for its answer
                byte[] bytes = "MAX-REMOTE".getBytes();
                // The \d+ check rules out non-numeric text. A number above int range, or above
                // 65535 for the packet, still throws and ends the task through the outer catch.
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, address, Integer.parseInt(papa.lastName));
                MainActivity.socket.send(packet);
                // setSoTimeout takes milliseconds, so receive() throws once papa.port ms pass
                // without a datagram.
                MainActivity.socket.setSoTimeout(papa.port);
                while(papa.listening)
                {
                    try
                    {
                        byte[] buffer = new byte[1024];
                        DatagramPacket response = new DatagramPacket(buffer, buffer.length);
                        MainActivity.socket.receive(response);
                        // The whole 1024-byte buffer is converted, so the string carries trailing
                        // zero characters and only its trimmed form is logged. The content is
                        // never checked, so any datagram counts as an answer.
                        String s = new String(response.getData());
                        Log.d("PK", (new StringBuilder()).append(buffer).toString());
                        Log.d("RPK", (new StringBuilder()).append(response.getLength()).toString());
                        Log.d("FROM SERVER:", s.trim());
                        Log.d("IP PORT:", (new StringBuilder(String.valueOf(response.getAddress()))).append("  ").append(response.getPort()).append("  ").append(response.getSocketAddress()).toString());
                        // Clearing both flags ends the inner and outer loops, so the task stops
                        // after starting MenuPrincipal.
                        papa.listening = false;
                        papa.connected = false;
                        // openValidator is false while startActivity runs and is set back to true
                        // right after.
                        MainActivity.openValidator = false;
                        Log.e("abrir validador", (new StringBuilder()).append(MainActivity.openValidator).toString());
                        papa.startActivity(new Intent(papa, MenuPrincipal.class));
                        Log.e("ABRIU", "ABRIU");
                        MainActivity.openValidator = true;
                    }
                    catch(Exception exception1)
                    {
                        Log.e("ER", (new StringBuilder(String.valueOf(exception1.getMessage()))).append(" ").append(exception1.toString()).toString());
                        // No answer: raise the timeout for the next probe, wrapping back after 10 s
                        if(papa.port < 10000)
                            papa.port += 500;
                        else
                            papa.port = 3000;
                        // Only the inner loop ends here, and while connected stays true the outer
                        // loop sends a new probe. Example: from 3000 the wait grows 3500, 4000, up
                        // to 10000 ms, and the next miss resets it to 3000.
                        papa.listening = false;
                    }
                }
            }
            return;
        }
        catch(Exception exception)
        {
            // Reached on send, port-parse or socket errors, after which the task ends with
            // connected left unchanged.
            Log.d("EX", (new StringBuilder(String.valueOf(exception.getMessage()))).append(" ").append(exception.toString()).toString());
            papa.listening = false;
        }
    }
}
