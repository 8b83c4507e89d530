package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tormevo.maxremote.customadapter.ListarServidores;
import com.tormevo.maxremote.customadapter.MainProcurarServidores;
import com.tormevo.maxremote.customadapter.MainServidores;
import com.tormevo.maxremote.customadapter.ProcurarServidores;
import com.tormevo.maxremote.data.JoystickDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

/** Finding servers by broadcast, and keeping them in "IDEndereco" servidoresCadastrados. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {

    /**
     * Every screen and preference file in these tests comes from this one application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private LoopbackPeer peer;
    /**
     * Read back after each action, since the screens store their list and chosen address and port
     * here.
     */
    private SharedPreferences servers;
    /**
     * Held so tearDown can end the activity; start() overwrites it, so it always names the screen
     * started last.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        TestScreens.acceptLicence(context);
        peer = new LoopbackPeer().chosenBy(context);
        // Mode 0 is Context.MODE_PRIVATE, so this is the same file the screens open by name.
        servers = context.getSharedPreferences("IDEndereco", 0);
        // The search screens broadcast to the address and port these settings hold.
        servers.edit().putString("PrefBroadcast", "127.0.0.1")
                .putString("PrefPortaBroadcast", String.valueOf(peer.port())).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Stays null in a test that never calls start(), so nothing is torn down there.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Closed after the screen is destroyed, so the screen no longer talks to it; some tests
        // close it early to get a screen with no reply.
        peer.close();
    }

    /**
     * Builds the screen with an explicit intent and runs it through setup, that is create, start
     * and resume.
     */
    private <T extends Activity> T start(Class<T> screen) {
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(context, screen)).setup();
        // Replacing the field here means a test that starts two screens leaves only the second for
        // tearDown.
        controller = c;
        return c.get();
    }

    /** The rows of the screen's list (without the footer), bound as the list binds them. */
    private static View row(Activity screen, int position) {
        // Idling first lets the list lay out its children before one is picked.
        idle();
        ListView list = screen.findViewById(R.id.list);
        // getChildAt counts only the visible children, so the adapter position is shifted by the
        // first visible one: position 1 with first visible 0 gives child 1.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static int rows(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // The adapter the list returns counts its footer too, so with one footer a count of 3
        // means 2 servers.
        return adapter.getCount() - list.getFooterViewsCount();
    }

    /** Waits for the search thread to list a reply. */
    private static void awaitRows(Activity screen) throws InterruptedException {
        // Allows up to 8 seconds for a reply to travel through the peer and the search thread into
        // the list.
        long end = System.currentTimeMillis() + 8000;
        while (rows(screen) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // Running the main looper between sleeps lets list updates queued for the main thread
            // reach the adapter.
            idle();
        }
        // Fails with a message once the deadline passes with the list still empty.
        assertTrue("no server listed", rows(screen) > 0);
    }

    private static AlertDialog latestDialog() {
        // Idling first makes any dialog a click queued actually show before it is fetched.
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void fill(AlertDialog dialog, String name, String address, String port) {
        ((EditText) dialog.findViewById(R.id.etNomeRede)).setText(name);
        ((EditText) dialog.findViewById(R.id.etEnderecoRede)).setText(address);
        ((EditText) dialog.findViewById(R.id.etPortaRede)).setText(port);
        // The positive button saves the form; idling afterwards lets the save and the list refresh
        // run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String stored() {
        // An empty string stands for "no servers", the same value removing the last one leaves.
        return servers.getString("servidoresCadastrados", "");
    }

    @Test
    public void searchListsTheReplyAndAPickIsSaved() throws Exception {
        // The search starts on its own when the screen is set up, so the test only waits for the
        // peer's reply to be listed.
        MainProcurarServidores screen = start(MainProcurarServidores.class);
        awaitRows(screen);
        // A click on the row's layout view, not the row, is what the screen reacts to as a pick.
        row(screen, 0).findViewById(R.id.layout).performClick();

        // The listed name test-pc, the peer's address and its port make up the single stored
        // record.
        String record = "test-pc,mx,127.0.0.1,mx," + peer.port() + ",mx,0,rt,";
        assertEquals(record, stored());
        assertEquals("127.0.0.1", servers.getString("PrefEndereco", ""));
        assertEquals(String.valueOf(peer.port()), servers.getString("PrefPorta", ""));
        // Picking a server also closes the search screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listOpensTheSearchAndThePickedServerGoesFirst() throws Exception {
        // A record stored beforehand shows where the picked one is placed.
        servers.edit().putString("servidoresCadastrados", "Velho,mx,127.0.0.9,mx,8585,mx,0,rt,").commit();
        ListarServidores list = start(ListarServidores.class);
        // Menu item 0 opens the add dialog; its option 0 leads to the search, option 1 to the
        // form.
        shadowOf(list).clickMenuItem(0);
        shadowOf(latestDialog()).clickOnItem(0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProcurarServidores.class.getName(), next.getComponent().getClassName());

        // Started by hand because Robolectric only records the intent and never launches it.
        ProcurarServidores search = start(ProcurarServidores.class);
        awaitRows(search);
        row(search, 0).findViewById(R.id.layout).performClick();
        // The picked server comes before Velho, so the list keeps the newest first.
        assertEquals("test-pc,mx,127.0.0.1,mx," + peer.port() + ",mx,0,rt,Velho,mx,127.0.0.9,mx,8585,mx,0,rt,", stored());
        assertTrue(search.isFinishing());
    }

    @Test
    public void addByHandEditAndRemoveChecked() {
        ListarServidores list = start(ListarServidores.class);
        // blank1 is the text shown while no server is stored.
        assertEquals(View.VISIBLE, list.findViewById(R.id.blank1).getVisibility());

        // Add: menu "add", option 1 "by hand", fill the form.
        shadowOf(list).clickMenuItem(0);
        shadowOf(latestDialog()).clickOnItem(1);
        fill(latestDialog(), "PC", "127.0.0.1", "9000");
        assertEquals("PC,mx,127.0.0.1,mx,9000,mx,0,rt,", stored());
        assertEquals("127.0.0.1", servers.getString("PrefEndereco", ""));
        assertEquals("9000", servers.getString("PrefPorta", ""));
        // With one server saved, the blank text is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.blank1).getVisibility());

        // Empty fields are stored with their placeholder texts; the new one goes first.
        shadowOf(list).clickMenuItem(0);
        shadowOf(latestDialog()).clickOnItem(1);
        fill(latestDialog(), "", "", "");
        // Each empty field is replaced by its placeholder string from resources, so the blank
        // record is made only of those texts.
        String blank = list.getString(R.string.servidor_sem_nome) + ",mx," + list.getString(R.string.servidor_sem_endereco)
                + ",mx," + list.getString(R.string.servidor_sem_porta) + ",mx,0";
        assertEquals(blank + ",rt,PC,mx,127.0.0.1,mx,9000,mx,0,rt,", stored());
        // Both records give rows, the blank one at position 0.
        assertEquals(2, rows(list));

        // Edit the second row through its long-press menu (option 1).
        row(list, 1).findViewById(R.id.layout).performLongClick();
        shadowOf(latestDialog()).clickOnItem(1);
        AlertDialog edit = latestDialog();
        // The edit form opens filled with the row's stored name.
        assertEquals("PC", ((EditText) edit.findViewById(R.id.etNomeRede)).getText().toString());
        fill(edit, "Casa", "127.0.0.2", "9001");
        // Editing rewrites only PC's record in place; the blank one stays first.
        assertEquals(blank + ",rt,Casa,mx,127.0.0.2,mx,9001,mx,0,rt,", stored());

        // Remove the checked one: the first.
        shadowOf(list).clickMenuItem(1);
        AlertDialog remove = latestDialog();
        shadowOf(remove).clickOnItem(0);
        // Nothing is removed until the positive button confirms the checked rows.
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Casa,mx,127.0.0.2,mx,9001,mx,0,rt,", stored());
        assertEquals(1, rows(list));

        // Removing the last one stores the empty list and shows the blank text again.
        shadowOf(list).clickMenuItem(1);
        remove = latestDialog();
        shadowOf(remove).clickOnItem(0);
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", stored());
        assertEquals(View.VISIBLE, list.findViewById(R.id.blank1).getVisibility());
    }

    @Test
    public void aLongPressShowsTheMenuAndLeavesTheRowUntapped() {
        servers.edit().putString("servidoresCadastrados", "Velho,mx,127.0.0.9,mx,8585,mx,0,rt,").commit();
        ListarServidores list = start(ListarServidores.class);
        View layout = row(list, 0).findViewById(R.id.layout);
        // A press held for one second of main-looper time before the release is what the row reads
        // as a long press.
        TestScreens.touch(layout, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestScreens.touch(layout, MotionEvent.ACTION_UP, 5, 5);
        AlertDialog menu = latestDialog();
        assertTrue(menu.isShowing());
        // The dialog has as many items as the menu_listar_servidor array holds.
        assertEquals(list.getResources().getStringArray(R.array.menu_listar_servidor).length,
                menu.getListView().getAdapter().getCount());
        assertFalse(list.isFinishing());
        assertEquals("127.0.0.1", servers.getString("PrefEndereco", ""));
    }

    @Test
    public void savedServerIsProbedAndAReplyOpensTheMenu() throws Exception {
        // With the peer answering, this screen goes on to the main menu by itself.
        MainServidores screen = start(MainServidores.class);
        long end = System.currentTimeMillis() + 8000;
        Intent next = null;
        // Polls for up to 8 seconds, idling each turn, until the screen has started another
        // activity.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(MenuPrincipal.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorButtonOffersTheWifiSettings() throws Exception {
        peer.close(); // no reply: the screen stays
        MainServidores screen = start(MainServidores.class);
        // The error button opens a dialog whose neutral button leads to the Wi-Fi settings.
        screen.findViewById(R.id.btErroServidor).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent wifi = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.settings.wifi.WifiSettings", wifi.getComponent().getClassName());
    }

    @Test
    public void mainListAddsByHandAndRemovesChecked() throws Exception {
        peer.close(); // no reply: the screen stays
        servers.edit().putString("servidoresCadastrados", "Velho,mx,127.0.0.9,mx,8585,mx,0,rt,").commit();
        MainServidores screen = start(MainServidores.class);
        // Velho is the only row before the add.
        assertEquals(1, rows(screen));
        shadowOf(screen).clickMenuItem(0);
        shadowOf(latestDialog()).clickOnItem(1);
        fill(latestDialog(), "PC", "127.0.0.1", "9000");
        assertEquals("PC,mx,127.0.0.1,mx,9000,mx,0,rt,Velho,mx,127.0.0.9,mx,8585,mx,0,rt,", stored());
        assertEquals("9000", servers.getString("PrefPorta", ""));

        shadowOf(screen).clickMenuItem(1);
        AlertDialog remove = latestDialog();
        // Item 1 is Velho, because the added PC now sits at position 0.
        shadowOf(remove).clickOnItem(1);
        remove.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("PC,mx,127.0.0.1,mx,9000,mx,0,rt,", stored());
        assertEquals(1, rows(screen));
    }

    @Test
    public void foundServersScreenListsEachReplyWithItsAddress() throws Exception {
        // A joystick named like the peer's reply is added first; the row is later deleted through
        // that name.
        TestScreens.addThroughMenu(MenuJoysticks.class, "test-pc 0", "Teste");
        ServidoresEncontrados screen = start(ServidoresEncontrados.class);
        ListView list = screen.findViewById(R.id.list);
        long end = System.currentTimeMillis() + 8000;
        // The adapter may still be null while the search runs, so both cases keep the loop
        // waiting, up to 8 seconds.
        while ((list.getAdapter() == null || list.getAdapter().getCount() == 0) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        Map<?, ?> found = (Map<?, ?>) list.getAdapter().getItem(0);
        assertEquals("test-pc 0", found.get("Servidor"));
        // The address is kept as text in the form "/IP:port" of the reply's sender.
        assertEquals("/127.0.0.1:" + peer.port(), found.get("Endereco"));

        // A long press's Excluir deletes the joystick named as the row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(latestDialog()).clickOnItem(1);
        JoystickDao joysticks = new JoystickDao(context);
        joysticks.open();
        // findIdByName gives -1 here, the value the test takes to mean the joystick is gone.
        assertEquals(-1, joysticks.findIdByName("test-pc 0", "test-pc 0"));
        joysticks.close();

        // Back from a pause, the screen searches again and lists a server that answers now.
        controller.pause();
        Thread.sleep(300);
        try (LoopbackPeer other = new LoopbackPeer()) {
            // The broadcast port is changed while paused, so only a search made after resume can
            // reach the new peer.
            servers.edit().putString("PrefPortaBroadcast", String.valueOf(other.port())).commit();
            controller.resume();
            awaitRows(screen);
            // The first row must carry the new peer's port, so its reply was listed by the search
            // made on resume.
            assertEquals("/127.0.0.1:" + other.port(), ((Map<?, ?>) list.getAdapter().getItem(0)).get("Endereco"));
        }
    }
}
