/*
 * Sends short text commands to a server over one TCP connection from a background thread. The
 * caller runs run() on a Thread: it connects to host and port, then loops while running. On each
 * pass it writes every non-null pending slot with writeUTF, clears that slot, and sleeps
 * sleepMillis. Other code fills the slots through the setters and the send helpers, so the slot
 * fields are shared between the caller's thread and the sending thread. close() releases the
 * socket and ends the loop; after that, run() on the same instance returns as soon as it has
 * connected, because running stays false.
 */
package com.tormevo.maxremote;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class Comunica extends Activity implements Runnable {

	// Variáveis que alteram comportamento
	boolean running = true;
	/**
	 * Pause in milliseconds after every pass of the send loop, and after every failed pass; it
	 * sets how often each slot can be drained.
	 */
	int sleepMillis = 10;

	// Mensagens pendentes
	String pendingMsg1 = null;
	/**
	 * Each slot holds at most one message: null means empty, and a setter overwrites whatever is
	 * waiting. run() sends and clears the slot on its next pass, so if two values are set into one
	 * slot within one interval, only the later one is sent.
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
	 * Assigned only in run() and left null if connecting fails, which is why close() checks each
	 * field for null before closing it.
	 */
	Socket socket;
	DataOutputStream output;
	DataInputStream input;
	String host;
	/**
	 * Kept as text and parsed in run() with Integer.valueOf; a non-numeric or empty value throws
	 * there, the last catch swallows it, and socket and output stay null.
	 */
	String port;
	/********************
	 * Construtor da classe. Define os dados iniciais por parâmetro.
	 ********************/
	public Comunica(String host, String port) {
		// Only stores settings; nothing connects until run() is executed on a thread.
		this.host = host;
		this.port = port;
		sleepMillis = 10;
	}
	public Comunica(String host, String port, int sleepMillis) 
	{
		this.host = host;
		this.port = port;
		this.sleepMillis = sleepMillis;
	}

	// ############################################################################################################
	// METODOS UTILIZADOS PELA REDE
	// ############################################################################################################

	/********************
	 * Método que fecha o socket
	 ********************/
	public void close()
	{
		try
		{
			// Closing the socket also closes its streams, so the later closes act on streams that
			// are already shut. A write in progress in run() then throws, and the loop ends after
			// its catch.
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
		// Set after the try so the loop stops even if a close throws; run() sees it only when its
		// current pass ends.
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

	// Botões: o aperto ("a") vai no slot 3 e a soltura ("b") no slot 7, enviado depois dele.
	public void sendPress(String msg)
	{
		setPendingMsg3(msg);
	}

	public void sendRelease(String msg)
	{
		setPendingMsg7(msg);
	}

	/**
	 * Uses the same slots as sendPress and sendRelease, so a down and a press set within one
	 * interval overwrite each other.
	 */
	public void sendDown(String msg)
	{
		setPendingMsg3(msg);
	}

	public void sendUp(String msg)
	{
		setPendingMsg7(msg);
	}
	/********************
	 * Método que conecta o servidor e envia a mensagem a cada sleepMillis milissegundos
	 ********************/
	@Override
	public void run() 
	{
		try		
		{
			// Blocks until the TCP connection is made, which is why run() belongs on a background
			// thread.
			socket = new Socket(host, Integer.valueOf(port));
			output = new DataOutputStream(socket.getOutputStream());
			input = new DataInputStream(socket.getInputStream());
			// Becomes "ok" only when the socket and both streams were created.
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
				// Slots are drained in the fixed order 1, 2, 5, 6, 3, 7, 4, 8 within one pass, so
				// slot 1 goes before slot 5 and slot 3 before slot 7 when both are set together.
				if (pendingMsg1 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg1);
					// writeUTF sends a two-byte length followed by modified UTF-8 bytes, so "a10"
					// goes out as 0x00 0x03 and then its three characters. Flushing after each
					// message pushes it out at once.
					output.flush();
					// Cleared only after a successful write; if writing throws, the slot keeps its
					// value and is sent again on a later pass.
					pendingMsg1 = null;
				}
				if (pendingMsg2 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg2);
					output.flush();
					pendingMsg2 = null;
				}
				if (pendingMsg5 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg5);
					output.flush();
					pendingMsg5 = null;
				}
				if (pendingMsg6 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg6);
					output.flush();
					pendingMsg6 = null;
				}
				if (pendingMsg3 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg3);
					output.flush();
					pendingMsg3 = null;
				}
				if (pendingMsg7 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg7);
					output.flush();
					pendingMsg7 = null;
				}
				if (pendingMsg4 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg4);
					output.flush();
					pendingMsg4 = null;
				}
				if (pendingMsg8 != null) 
				{
					//TCP
					output.writeUTF(pendingMsg8);
					output.flush();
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
