/*
 * Sends short text commands to a server as UDP datagrams from a background thread. run() resolves
 * host once and opens a datagram socket, then loops while running. On each pass it turns every
 * non-null pending slot into one packet addressed to host and port, clears the slot, and sleeps
 * sleepMillis. Callers fill the slots through the setters from another thread, and close()
 * releases the socket and ends the loop. A datagram carries exactly one message as plain bytes,
 * with no length prefix.
 */
package com.tormevo.maxremote;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ComunicaUDP extends Activity implements Runnable
{

	// Variáveis que alteram comportamento
	boolean running = true;
	/**
	 * Milliseconds slept after each pass of the loop and after each failed pass.
	 */
	int sleepMillis = 10;

	// Mensagens pendentes
	String pendingMsg1 = null;
	/**
	 * Each slot holds at most one message: null means empty, and a setter replaces anything
	 * waiting. Only the latest value set before the next pass is sent.
	 */
	String pendingMsg2 = null;
	String pendingMsg3 = null;
	String pendingMsg4 = null;
	String pendingMsg5 = null;
	String pendingMsg6 = null;
	String pendingMsg7 = null;
	String pendingMsg8 = null;
	String pendingMsg9 = null;
	String pendingMsg10 = null;
	String pendingMsg11 = null;
	String pendingMsg12 = null;
	String pendingMsg13 = null;
	String pendingMsg14 = null;
	String pendingMsg15 = null;
	String pendingMsg16 = null;
	String pendingMsg17 = null;
	String pendingMsg18 = null;
	String pendingMsg19 = null;
	String pendingMsg20 = null;
	String pendingMsg21 = null;
	String pendingMsg22 = null;
	String pendingMsg23 = null;
	String pendingMsg24 = null;
	String pendingMsg25 = null;

	// Variáveis utilizadas pela rede
	String status = "";
	/**
	 * Resolved once in run(); later changes to what the host name points to are not picked up by
	 * this instance.
	 */
	InetAddress address;
	/**
	 * Created without a fixed local port, so the system binds it to any free port, and packets
	 * leave from that port.
	 */
	DatagramSocket socket;
	DataOutputStream output;
	DataInputStream input;
	String host;
	/**
	 * Parsed again with Integer.valueOf for every packet; a non-numeric value throws inside the
	 * loop, the slot stays set, and the send is retried on every pass.
	 */
	String port;

	// ############################################################################################################
	// METODOS UTILIZADOS PELA REDE
	// ############################################################################################################

	public ComunicaUDP(String host, String port, int sleepMillis)
	{
		// Only stores settings; run() must execute on a thread before anything is sent.
		this.host = host;
		this.port = port;
		this.sleepMillis = sleepMillis;
	}
	
	/********************
	 * Métodos que fechas os sockets
	 ********************/
	public void close()
	{
		try
		{
			// A null socket means run() has not created it yet or creating it failed.
			if(socket!=null)
			{
				socket.close();
			}

			if(output!=null)
			{
				output.close();
			}

			if(input!=null)
			{
				input.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Set even when closing throws; a send that hits the closed socket throws, and the loop
		// stops after its catch.
		running = false;
	}

	/**
	 * The setters only replace the slot; delivery waits for the next pass of run().
	 */
	public void setPendingMsg1(String msg1)
	{
		this.pendingMsg1 = msg1;
	}

	public void setPendingMsg2(String msg) 
	{
		this.pendingMsg2 = msg;
	}

	public void setPendingMsg3(String msg)
	{
		this.pendingMsg3 = msg;
	}

	public void setPendingMsg4(String msg)
	{
		this.pendingMsg4 = msg;
	}

	public void setPendingMsg5(String msg5) 
	{
		this.pendingMsg5 = msg5;
	}

	public void setPendingMsg6(String msg6) 
	{
		this.pendingMsg6 = msg6;
	}

	public void setPendingMsg7(String msg7)
	{
		this.pendingMsg7 = msg7;
	}

	public void setPendingMsg8(String msg8)
	{
		this.pendingMsg8 = msg8;
	}

	/********************
	 * Método que conecta o servidor e envia a mensagem a cada sleepMillis milissegundos
	 ********************/
	@Override
	public void run()
	{
		try
		{
			// Throws UnknownHostException when the name cannot be resolved. address then stays
			// null, so every send in the loop fails and is retried.
			address = InetAddress.getByName(host);
			socket = new DatagramSocket();
			status = "ok";
		}
		catch(UnknownHostException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e) 
		{

		}

		while (running) 
		{
			try 
			{
				// The order within one pass is 1, 2, 5, 6, 4, 7, 3, 8, so slot 7 goes out before
				// slot 3 when both are set. Under UDP the receiver may still get packets in
				// another order, or not at all.
				if (pendingMsg1 != null) 
				{
					//UDP
					byte[] bt1 = pendingMsg1.getBytes();
					// getBytes uses the platform default charset, so a command such as "ck"
					// becomes a two-byte datagram.
					DatagramPacket packet1 = new DatagramPacket(bt1, bt1.length, address, Integer.valueOf(port));
					socket.send(packet1);
					// Cleared once send returns, which only means the packet was handed to the
					// network, not that it arrived.
					pendingMsg1 = null;
				}
				if (pendingMsg2 != null) 
				{
					//UDP
					byte[] bt2 = pendingMsg2.getBytes();
					DatagramPacket packet2 = new DatagramPacket(bt2, bt2.length, address, Integer.valueOf(port));
					socket.send(packet2);
					pendingMsg2 = null;
				}
				if (pendingMsg5 != null) 
				{
					//UDP
					byte[] bt5 = pendingMsg5.getBytes();
					DatagramPacket packet5 = new DatagramPacket(bt5, bt5.length, address, Integer.valueOf(port));
					socket.send(packet5);
					pendingMsg5 = null;
				}
				if (pendingMsg6 != null) 
				{
					//UDP
					byte[] bt6 = pendingMsg6.getBytes();
					DatagramPacket packet6 = new DatagramPacket(bt6, bt6.length, address, Integer.valueOf(port));
					socket.send(packet6);
					pendingMsg6 = null;
				}
				if (pendingMsg4 != null) 
				{
					//UDP
					byte[] bt4 = pendingMsg4.getBytes();
					DatagramPacket packet4 = new DatagramPacket(bt4, bt4.length, address, Integer.valueOf(port));
					socket.send(packet4);
					pendingMsg4 = null;
				}
				if (pendingMsg7 != null) 
				{
					//UDP
					byte[] bt7 = pendingMsg7.getBytes();
					DatagramPacket packet7 = new DatagramPacket(bt7, bt7.length, address, Integer.valueOf(port));
					socket.send(packet7);
					pendingMsg7 = null;
				}
				if (pendingMsg3 != null) 
				{
					//UDP
					byte[] bt3 = pendingMsg3.getBytes();
					DatagramPacket packet3 = new DatagramPacket(bt3, bt3.length, address, Integer.valueOf(port));
					socket.send(packet3);
					pendingMsg3 = null;
				}
				if (pendingMsg8 != null) 
				{
					//UDP
					byte[] bt8 = pendingMsg8.getBytes();
					DatagramPacket packet8 = new DatagramPacket(bt8, bt8.length, address, Integer.valueOf(port));
					socket.send(packet8);
					pendingMsg8 = null;
				}
				Thread.sleep(sleepMillis);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				// A failed pass waits too, so a send that keeps failing (no connection, a bad
				// port) is retried every sleepMillis rather than in a busy loop.
				try
				{
					Thread.sleep(sleepMillis);
				}
				catch (InterruptedException ie)
				{
				}
			}
		}
	}
}
