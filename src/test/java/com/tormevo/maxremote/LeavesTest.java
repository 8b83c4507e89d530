/*
 * Tests the pieces below the screens, with no activity running: the TCP and UDP senders against a
 * LoopbackPeer, and the key, joystick and remote DAOs against the Robolectric application context.
 * Each sender is a Runnable started on its own thread, given messages through its pending slots
 * and stopped with close. The no-port test swaps System.err for a stream that counts the
 * Throwables printed on the sender's thread, to bound how often a failing sender retries.
 */
package com.tormevo.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;
import com.tormevo.maxremote.model.RemoteSettings;
import com.tormevo.maxremote.model.RemoteSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;
import java.util.List;

/** The leaves every screen rests on: the two senders and the three tables. */
@RunWith(RobolectricTestRunner.class)
public class LeavesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void comunicaSendsKeyDownThenKeyUpOverTcp() throws Exception {
        try (LoopbackPeer peer = new LoopbackPeer()) {
            // The port is passed as a string, the same form chosenBy stores in preferences.
            Comunica comunica = new Comunica("127.0.0.1", String.valueOf(peer.port()));
            // Slot 1 holds the press and slot 5 the release; the peer must read them in that
            // order.
            comunica.setPendingMsg1("a49");
            comunica.setPendingMsg5("b49");
            new Thread(comunica).start();
            assertEquals("a49", peer.next(5000));
            assertEquals("b49", peer.next(5000));
            comunica.close();
        }
    }

    @Test
    public void comunicaUdpSendsADatagram() throws Exception {
        try (LoopbackPeer peer = new LoopbackPeer()) {
            ComunicaUDP comunica = new ComunicaUDP("127.0.0.1", String.valueOf(peer.port()), 10);
            // Text other than the MAX-REMOTE probe is queued by the peer as sent, so the datagram
            // arrives unchanged.
            comunica.setPendingMsg1("c hello");
            new Thread(comunica).start();
            assertEquals("c hello", peer.next(5000));
            comunica.close();
        }
    }

    /** Counts the stack traces, one a failed pass, that the sender's thread prints. */
    private static final class FailedPasses extends PrintStream {
        /**
         * Volatile because the test thread sets both fields while the sender's thread reads sender
         * and increments count.
         */
        volatile Thread sender;
        volatile int count;

        FailedPasses(PrintStream err) {
            super(err);
        }

        @Override
        public void println(Object line) {
            // Lines from other threads reach the real stream. On the sender's thread, only
            // Throwables are counted and nothing is printed, so count is one per printed stack
            // trace.
            if (Thread.currentThread() != sender) {
                super.println(line);
            } else if (line instanceof Throwable) {
                count++;
            }
        }
    }

    @Test
    public void withNoPortSavedBothSendersRetryAtTheirPaceInsteadOfSpinning() throws Exception {
        // With an empty port, every pass of either sender fails.
        Comunica tcp = new Comunica("127.0.0.1", "");
        ComunicaUDP udp = new ComunicaUDP("127.0.0.1", "", 10);
        tcp.setPendingMsg1("a49");
        udp.setPendingMsg1("a49");
        PrintStream err = System.err;
        FailedPasses passes = new FailedPasses(err);
        System.setErr(passes);
        try {
            for (Runnable sender : new Runnable[] {tcp, udp}) {
                // Reset for each sender, so each is judged on its own half second.
                passes.count = 0;
                passes.sender = new Thread(sender);
                passes.sender.start();
                // Each failed pass waits 10 ms, so half a second holds about 50 of them.
                Thread.sleep(500);
                // Under 100 allows twice the expected 50 and still catches a loop that does not
                // wait between passes.
                assertTrue(passes.count + " failed passes in 500 ms", passes.count < 100);
            }
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests printing into
            // the counter.
            System.setErr(err);
            tcp.close();
            udp.close();
        }
    }

    @Test
    public void keyDaoStoresAndUpdatesAKeyByName() {
        KeyDao keys = new KeyDao(context);
        keys.open();
        RemoteSummary key = new RemoteSummary();
        key.setName("Botao A");
        key.setPath("A");
        key.setNote("65");
        // insert returns the new row id, above zero; update matches by name and reports one
        // changed row.
        assertTrue(keys.insert(key) > 0);
        key.setPath("B");
        key.setNote("66");
        assertEquals(1, keys.update(key));
        List all = keys.getAll();
        RemoteSummary read = (RemoteSummary) all.get(0);
        assertEquals("Botao A", read.getName());
        assertEquals("B", read.getPath());
        assertEquals("66", read.getNote());
        // The key read back carries the minidirecional drawable as its index.
        assertEquals(R.drawable.minidirecional, read.getIndex());
        keys.close();
    }

    @Test
    public void joystickDaoStoresOneAndRefusesATakenName() {
        JoystickDao joysticks = new JoystickDao(context);
        joysticks.open();
        RemoteSettings pad = new RemoteSettings();
        pad.setName("meu");
        pad.setSetting1(100);
        pad.setSetting2(50);
        long id = joysticks.insert(pad);
        assertTrue(id > 0);
        // A second insert under the same name returns -1.
        assertEquals(-1, joysticks.insert(pad));
        RemoteSettings read = joysticks.findById((int) id);
        assertEquals("meu", read.getName());
        assertEquals(100, read.getSetting1());
        // Found by the second argument, "meu", even though the first names another joystick.
        assertEquals(id, joysticks.findIdByName("outro", "meu"));
        joysticks.close();
    }

    @Test
    public void remoteDaoStoresOneAndRefusesATakenName() {
        RemoteDao remotes = new RemoteDao(context);
        remotes.open();
        RemoteConfig remote = new RemoteConfig();
        remote.setName("sala");
        remote.setIcon1("play");
        remote.setButton1("a32");
        long id = remotes.insertRemote(remote);
        assertTrue(id > 0);
        // A taken name is refused with -1, so only one remote is stored.
        assertEquals(-1, remotes.insertRemote(remote));
        RemoteConfig read = remotes.getRemote((int) id);
        assertEquals("sala", read.getName());
        assertEquals("a32", read.getButton1());
        assertEquals(1, remotes.getAllRemotes().size());
        remotes.close();
    }
}
