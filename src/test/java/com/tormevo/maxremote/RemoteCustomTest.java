/*
 * Tests for custom remotes: creating and deleting them through MenuAplicativos, editing slot
 * images and key sequences through PersonalizarRemote and ListRemotePersonalizado, and playing
 * them on RemotePersonalizado. Stored state is read and written directly through RemoteDao, and
 * the commands a remote sends are checked on a loopback peer. The static
 * MenuAplicativos.lastSelectedId, which points at the created or reopened remote once the menu has
 * run, tells selected() and storeSequence() which row to use. Key sequences are stored as
 * colon-terminated codes such as "65:w100:".
 */
package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.addThroughMenu;
import static com.tormevo.maxremote.TestScreens.idle;
import static com.tormevo.maxremote.TestScreens.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Custom remotes: create/delete (MenuAplicativos), edit (PersonalizarRemote, ListRemotePersonalizado), play. */
@RunWith(RobolectricTestRunner.class)
public class RemoteCustomTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        // The licence is accepted before any screen opens, and each test gets a new peer that
        // tearDown closes.
        TestScreens.acceptLicence(context);
        peer = new LoopbackPeer().chosenBy(context);
    }

    @After
    public void tearDown() throws Exception {
        peer.close();
    }

    private static void pick(int item) {
        // Clicks the item at this index in the latest dialog's list, whose order differs from menu
        // to menu.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private List<?> allRemotes() {
        // Each helper opens its own DAO and closes it before returning.
        RemoteDao dao = new RemoteDao(context);
        dao.open();
        List<?> all = dao.getAllRemotes();
        dao.close();
        return all;
    }

    private RemoteConfig selected() {
        RemoteDao dao = new RemoteDao(context);
        dao.open();
        // The id is stored as a long and narrowed to int for the DAO.
        RemoteConfig remote = dao.getRemote((int) MenuAplicativos.lastSelectedId);
        dao.close();
        return remote;
    }

    private void storeSequence(int button, String codes) {
        RemoteDao dao = new RemoteDao(context);
        dao.open();
        // Writes a slot's sequence directly, so tests can start from known keys without going
        // through the editor.
        dao.updateSequence((int) MenuAplicativos.lastSelectedId, button, codes);
        dao.close();
    }

    /** Taps a slot of the editor and picks "key sequence"; returns the key list screen it opens. */
    private ListRemotePersonalizado openKeys(PersonalizarRemote editor, int slotId) {
        // Item 1 of the slot menu starts the key list; that started Intent builds the screen so it
        // opens with the same extras.
        editor.findViewById(slotId).performClick();
        pick(1);
        Intent keys = shadowOf(editor).getNextStartedActivity();
        return Robolectric.buildActivity(ListRemotePersonalizado.class, keys).setup().get();
    }

    @Test
    public void createRefusesAnEmptyNameAndStoresANewOneOnce() {
        // An empty name shows msg_vazio and stores nothing.
        MenuAplicativos menu = addThroughMenu(MenuAplicativos.class, "", "vazio");
        assertEquals(context.getString(R.string.msg_vazio), ShadowToast.getTextOfLatestToast());
        assertEquals(0, allRemotes().size());

        menu = addThroughMenu(MenuAplicativos.class, "Sala", "TV");
        // A valid name opens the editor and points lastSelectedId at the new remote.
        assertEquals(PersonalizarRemote.class.getName(), startedBy(menu));
        assertEquals("Sala", selected().getName());
        // A taken name opens the stored remote instead of adding a second one.
        addThroughMenu(MenuAplicativos.class, "Sala", "outra");
        assertEquals(1, allRemotes().size());
        assertEquals("TV", selected().getDescription());
    }

    @Test
    public void deleteFromTheLongPressMenuRemovesTheRemoteAndItsRow() {
        addThroughMenu(MenuAplicativos.class, "Sala", "");
        MenuAplicativos menu = Robolectric.buildActivity(MenuAplicativos.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        // A long press on row 0, the custom remote, then item 1 of its menu deletes it.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        pick(1);
        assertEquals(0, allRemotes().size());
        // Only the built-in entries from the aplicativos array stay in the list.
        assertEquals(context.getResources().getStringArray(R.array.aplicativos).length,
                list.getAdapter().getCount());
    }

    @Test
    public void editingAButtonStoresItsImageAndKeysAndShowsThemAgain() {
        addThroughMenu(MenuAplicativos.class, "Sala", "");
        PersonalizarRemote editor = Robolectric.buildActivity(PersonalizarRemote.class).setup().get();
        editor.findViewById(R.id.imBtp2).performClick();
        // Item 0 of the slot menu opens the image choice, and image 3 is stored as icon "3".
        pick(0);
        pick(3);
        assertEquals("3", selected().getIcon2());

        ListRemotePersonalizado keys = openKeys(editor, R.id.imBtp2);
        keys.findViewById(R.id.imVpersonalizada2).performClick();
        pick(17); // item 0 is liberar_tecla, so todas_teclas[16] ("A") is item 17
        keys.findViewById(R.id.imVpersonalizada3).performClick();
        pick(1);
        // "A" is stored as code 65 and pause item 1 as "w100", each followed by a colon.
        assertEquals("65:w100:", selected().getButton2());

        String[] pauses = context.getResources().getStringArray(R.array.pausa);
        ListRemotePersonalizado again = openKeys(editor, R.id.imBtp2);
        // Reopening the key list turns the stored codes back into the key name and the pause text.
        assertEquals(Arrays.asList("A", pauses[1]), again.keySequence);
        PersonalizarRemote reopened = Robolectric.buildActivity(PersonalizarRemote.class).setup().get();
        ImageView slot = reopened.findViewById(R.id.imBtp2);
        // The stored icon "3" is shown as R.drawable.play when the editor opens again.
        assertEquals(R.drawable.play, shadowOf(slot.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void itemMenusMoveInsertAndRemoveKeysByPosition() {
        addThroughMenu(MenuAplicativos.class, "Sala", "");
        PersonalizarRemote editor = Robolectric.buildActivity(PersonalizarRemote.class).setup().get();
        storeSequence(3, "65:66:67:");
        ListRemotePersonalizado keys = openKeys(editor, R.id.imBtp3);
        ListView list = keys.getListView();

        shadowOf(list).performItemClick(1); // middle item: before, after, up, down, remove
        pick(2);
        // Item 2 on a middle entry moves it up, swapping 65 and 66.
        assertEquals("66:65:67:", selected().getButton3());
        shadowOf(list).performItemClick(0); // first item: before, after, down, remove
        // A first entry has no "up", so item 2 is "down" and moves 66 back below 65.
        pick(2);
        assertEquals("65:66:67:", selected().getButton3());
        shadowOf(list).performItemClick(2); // last item: before, after, up, remove
        // A last entry has no "down", so item 3 is "remove", dropping 67.
        pick(3);
        assertEquals("65:66:", selected().getButton3());
        shadowOf(list).performItemClick(0); // insert after the first item
        pick(1);
        // Inserting after the first entry and choosing key item 0, liberar_tecla, stores "kl".
        pick(0);
        assertEquals("65:kl:66:", selected().getButton3());
    }

    @Test
    public void menuAddsASlotToItsRowAndRemovingTheLastSlotHidesTheRow() {
        addThroughMenu(MenuAplicativos.class, "Sala", "");
        PersonalizarRemote editor = Robolectric.buildActivity(PersonalizarRemote.class).setup().get();
        View row = editor.findViewById(R.id.lL5);
        View slot = editor.findViewById(R.id.imBtp17);
        assertEquals(View.GONE, row.getVisibility());

        // Menu item 5 shows row lL5 with slot 17, whose icon is stored as "-2".
        shadowOf(editor).clickMenuItem(5);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("-2", selected().getIcon17());

        slot.performClick();
        // Item 2 of the slot menu removes slot 17; with no slot left, the row hides too, and both
        // its icon and its sequence are stored as "-1".
        pick(2);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(View.GONE, row.getVisibility());
        assertEquals("-1", selected().getIcon17());
        assertEquals("-1", selected().getButton17());
    }

    @Test
    public void playingAButtonSendsItsStoredSequence() throws Exception {
        addThroughMenu(MenuAplicativos.class, "Sala", "");
        storeSequence(1, "65:w100:");
        RemotePersonalizado remote = Robolectric.buildActivity(RemotePersonalizado.class).setup().get();
        // A new remote shows slots 1 to 15; 16 to 20 and the emptied last row are hidden.
        assertEquals(View.VISIBLE, remote.findViewById(R.id.imBtp15).getVisibility());
        assertEquals(View.GONE, remote.findViewById(R.id.imBtp16).getVisibility());
        assertEquals(View.GONE, remote.findViewById(R.id.lL5).getVisibility());

        remote.findViewById(R.id.imBtp1).performClick();
        // Playing slot 1 sends "k" followed by its stored sequence unchanged, checked with a limit
        // of 5000.
        assertTrue(peer.awaits("k65:w100:", 5000));
    }

    @Test
    public void bottomBarSendsPcProgramsTypesAndOpensScreens() throws Exception {
        addThroughMenu(MenuAplicativos.class, "Sala", "");
        RemotePersonalizado remote = Robolectric.buildActivity(RemotePersonalizado.class).setup().get();
        String[] commands = context.getResources().getStringArray(R.array.comando_aplicativos_pc);

        remote.findViewById(R.id.imListaPC).performClick();
        pick(0);
        // Item 0 of the PC program list sends "d" plus the first entry of comando_aplicativos_pc.
        assertTrue(peer.awaits("d" + commands[0], 5000));

        remote.findViewById(R.id.imTeclado).performClick();
        InputMethodManager keyboard = (InputMethodManager) remote.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // With the soft keyboard open, Enter sends "a10" and then "b10".
        remote.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(peer.awaits("a10", 5000));
        assertTrue(peer.awaits("b10", 5000));

        // The microphone's recognised text is typed on the PC ("c" + text + " ").
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("ola")));
        // The recognition result is fed straight into onActivityResult, and idle() lets the send
        // run.
        remote.onActivityResult(999, Activity.RESULT_OK, spoken);
        idle();
        assertTrue(peer.awaits("cola ", 5000));

        remote.findViewById(R.id.imMouse).performClick();
        assertEquals(EntradaBasica.class.getName(), startedBy(remote));
        remote.findViewById(R.id.imLista).performClick();
        // Item 1 of the screen list opens Teclado.
        pick(1);
        assertEquals(Teclado.class.getName(), startedBy(remote));
    }
}
