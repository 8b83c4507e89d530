/*
 * Robolectric tests of the two launcher screens. setUp marks the licence as accepted and creates a
 * LoopbackPeer through chosenBy(context) before each test; tearDown closes it. The MenuAplicativos
 * tests first add one saved remote with addThroughMenu, then check the list order, what a tap or
 * long press starts, and which rows offer a menu. The MenuAplicativosPC test checks that tapping a
 * row makes the peer receive "d" plus the command at the same index.
 */
package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.addThroughMenu;
import static com.tormevo.maxremote.TestScreens.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

import com.tormevo.maxremote.data.RemoteDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** The app launchers: MenuAplicativos (saved remotes, then built-in screens) and MenuAplicativosPC. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        TestScreens.acceptLicence(context);
        // Each test gets its own peer, and tearDown closes it.
        peer = new LoopbackPeer().chosenBy(context);
    }

    @After
    public void tearDown() throws Exception {
        peer.close();
    }

    @Test
    public void listsSavedRemotesFirstAndOpensTheTappedEntry() {
        addThroughMenu(MenuAplicativos.class, "Sala", "TV da sala");
        String[] builtIn = context.getResources().getStringArray(R.array.aplicativos);

        MenuAplicativos menu = Robolectric.buildActivity(MenuAplicativos.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        // One saved remote plus one row per entry in R.array.aplicativos, so the saved remote must
        // come before every built-in row.
        assertEquals(1 + builtIn.length, list.getAdapter().getCount());
        assertEquals("Sala", ((Map<?, ?>) list.getAdapter().getItem(0)).get("Aplicativo"));
        assertEquals(builtIn[0], ((Map<?, ?>) list.getAdapter().getItem(1)).get("Aplicativo"));

        // Any value the tap must overwrite works here, so the assert below proves the tap stored
        // the remote's id.
        MenuAplicativos.lastSelectedId = -2;
        shadowOf(list).performItemClick(0);
        assertEquals(RemotePersonalizado.class.getName(), startedBy(menu));
        RemoteDao dao = new RemoteDao(context);
        dao.open();
        assertEquals(dao.findRemoteId("Sala", "Sala"), MenuAplicativos.lastSelectedId);
        dao.close();

        // Built-in screens follow the saved remotes, in the order of R.array.aplicativos.
        shadowOf(list).performItemClick(1 + 1);
        // Row 1 + 1 is builtIn[1], which starts Teclado, and row 1 + 11 is builtIn[11], which
        // starts Power. Adding built-in entries or saved remotes shifts these positions.
        assertEquals(Teclado.class.getName(), startedBy(menu));
        shadowOf(list).performItemClick(1 + 11);
        assertEquals(Power.class.getName(), startedBy(menu));
    }

    @Test
    public void longPressOffersEditOnSavedRemotesOnly() {
        addThroughMenu(MenuAplicativos.class, "Sala", "");
        MenuAplicativos menu = Robolectric.buildActivity(MenuAplicativos.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        // The dialog shown on start is kept, so the built-in long press can be shown to open no
        // new dialog.
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();

        // A built-in row opens no menu.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        assertEquals(intro, ShadowAlertDialog.getLatestAlertDialog());

        // Position 0 is the saved remote "Sala", which does open an options dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(options != intro);
        shadowOf(options).clickOnItem(0);
        assertEquals(PersonalizarRemote.class.getName(), startedBy(menu));
        // Choosing option 0 starts PersonalizarRemote and also finishes the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pcListSendsTheCommandAtTheTappedRow() throws Exception {
        String[] names = context.getResources().getStringArray(R.array.aplicativos_pc);
        String[] commands = context.getResources().getStringArray(R.array.comando_aplicativos_pc);
        // Names and commands pair up by index, so the two arrays must have the same length.
        assertEquals(names.length, commands.length);

        MenuAplicativosPC menu = Robolectric.buildActivity(MenuAplicativosPC.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        assertEquals(names.length, list.getAdapter().getCount());
        assertEquals(names[1], ((Map<?, ?>) list.getAdapter().getItem(1)).get("Aplicativo"));
        shadowOf(list).performItemClick(1);
        // The tap on row 1 must reach the peer as "d" + commands[1] within 5000 ms.
        assertTrue(peer.awaits("d" + commands[1], 5000));
    }
}
