/*
 * Checks the settings screen, ConfiguracoesUsuario, and the key list screen, ConfigurarTeclas, by
 * what they store. Entries are clicked through the settings list by key with click(); seek-bar
 * entries open a dialog that setBar() moves and confirms, and the values are read back from the
 * "maxRemote" preferences. Other entries must start a given screen or open a web page, and
 * unticking fast connection must give the touchpad a TCP link that sends to the loopback peer. The
 * key list is checked against the teclas table through KeyDao, both when it seeds its keys and
 * when it is opened again.
 */
package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.idle;
import static com.tormevo.maxremote.TestScreens.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormevo.maxremote.customadapter.ConfigurarTeclas;
import com.tormevo.maxremote.customadapter.ListarServidores;
import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;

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

/** The settings screen ("maxRemote" preferences) and the key list (teclas table). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The "maxRemote" file holds the values the seek-bar entries write and the reset entry
     * rewrites.
     */
    private SharedPreferences prefs;
    /**
     * Only the touchpad test sends to it; every test closes it in tearDown.
     */
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        TestScreens.acceptLicence(context);
        prefs = context.getSharedPreferences("maxRemote", 0);
        peer = new LoopbackPeer().chosenBy(context);
    }

    @After
    public void tearDown() throws Exception {
        peer.close();
    }

    /**
     * Each call builds and sets up a new settings screen.
     */
    private ConfiguracoesUsuario settings() {
        return Robolectric.buildActivity(ConfiguracoesUsuario.class,
                new Intent(context, ConfiguracoesUsuario.class)).setup().get();
    }

    /** Clicks the entry with this key in the settings list, as a tap on its row does. */
    private static void click(ConfiguracoesUsuario screen, String key) {
        ListView list = screen.getListView();
        // Walks the adapter's items and matches only Preference objects by key, skipping any other
        // kind of item.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                // performItemClick goes through the list's item click handler the way a tap does;
                // the header count shifts the position, and idle() lets the dialog or started
                // screen appear.
                list.performItemClick(null, i + list.getHeaderViewsCount(), i);
                idle();
                return;
            }
        }
        // A key that is not in the list fails the test rather than clicking nothing.
        throw new AssertionError("no preference " + key);
    }

    /** The seek bar of the dialog the entry opened. */
    private static SeekBar bar() {
        // The dialog's custom view is a LinearLayout whose first child is the SeekBar; any other
        // layout makes these casts fail.
        return (SeekBar) ((LinearLayout) shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getView()).getChildAt(0);
    }

    /** Moves the seek bar of the dialog the entry opened and presses Ok. */
    private static void setBar(int progress) {
        // The progress is set before Ok, so the value Ok stores is the one the test chose.
        bar().setProgress(progress);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void eachSeekBarEntryStoresTheValueTheScreensRead() {
        ConfiguracoesUsuario screen = settings();
        click(screen, "prefVibrarRemotes");
        setBar(40);
        // The first four entries store their progress as a string, so 40 becomes "40".
        assertEquals("40", prefs.getString("vibrar_remote", ""));
        click(screen, "vibrar_joysticks");
        setBar(30);
        assertEquals("30", prefs.getString("vibrar_joystick", ""));
        click(screen, "pref_aceleracao");
        setBar(7);
        assertEquals("7", prefs.getString("aceleracao", ""));
        click(screen, "pref_precisao");
        setBar(9);
        assertEquals("9", prefs.getString("precisao", ""));
        click(screen, "prefAtualizacao");
        setBar(25);
        // This entry stores an int instead of a string.
        assertEquals(25, prefs.getInt("atualizacao", 0));

        // A dialog opens on the stored value.
        click(screen, "pref_aceleracao");
        // Opened again, the dialog's bar starts at the 7 stored above.
        assertEquals(7, bar().getProgress());
    }

    @Test
    public void restoreDefaultsRewritesTheMouseValues() {
        // Values that differ from the defaults are stored first, so each reset shows up as a
        // change.
        prefs.edit().putString("precisao", "9").putString("aceleracao", "1").putInt("atualizacao", 80).commit();
        click(settings(), "reset_mouse");
        assertEquals("4", prefs.getString("precisao", ""));
        assertEquals("5", prefs.getString("aceleracao", ""));
        // After the reset precisao is "4", aceleracao "5", and atualizacao the int 10.
        assertEquals(10, prefs.getInt("atualizacao", 0));
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        ConfiguracoesUsuario screen = settings();
        String[][] expected = {
                {"configurar_teclas", ConfigurarTeclas.class.getName()},
                {"prefGerenciarServidores", ListarServidores.class.getName()},
                {"prefSobre", Sobre.class.getName()},
                {"pref_testar_mouse", EntradaBasica.class.getName()},
        };
        for (String[] entry : expected) {
            click(screen, entry[0]);
            // The entry's key is the assertion message, so a failure names the entry.
            assertEquals(entry[0], entry[1], startedBy(screen));
        }
        click(screen, "prefPrivacidade");
        // These two entries open web pages: a view intent with a URL from the app's strings.
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(screen.getString(R.string.url_privacidade), privacy.getDataString());
        click(screen, "prefMaisAplicativos");
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(screen.getString(R.string.url_mais_aplicativos), more.getDataString());
    }

    @Test
    public void fastConnectionUntickedSendsTheTouchpadOverTcp() throws Exception {
        ConfiguracoesUsuario screen = settings();
        // The click unticks the box; the default SharedPreferences now hold false, since the check
        // reads true if the key were missing.
        click(screen, "conexao_rapida");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("conexao_rapida", true));
        click(screen, "pref_testar_mouse");
        ActivityController<EntradaBasica> touchpad = Robolectric.buildActivity(EntradaBasica.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        EntradaBasica e = touchpad.get();
        assertNotNull(e.Comunicacao);
        // A TCP link and no UDP link is how the touchpad shows that fast connection is off.
        assertNull(e.ComunicacaoUDP);
        // The peer must receive this text once the touchpad is set up, before any touch.
        peer.expect("x50.0,0.5F,20");
        View pad = e.findViewById(R.id.TelaEntradaBasica);
        TestScreens.press(pad);
        // Advancing the main looper one second lets the held press's delayed work run before the
        // next text is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        peer.expect("he");
        touchpad.pause().stop().destroy();
    }

    @Test
    public void keyListSeedsTheKeysAndStoresAChangedOne() {
        ConfigurarTeclas keys = Robolectric.buildActivity(ConfigurarTeclas.class,
                new Intent(context, ConfigurarTeclas.class)).setup().get();
        idle();
        ListView list = keys.findViewById(R.id.list);
        // A fresh key list is seeded with 26 keys.
        assertEquals(26, list.getAdapter().getCount());
        android.view.View row = list.getChildAt(0);
        assertEquals("↑", ((TextView) row.findViewById(R.id.tv1)).getText().toString());

        // Tap the first key and choose the left arrow from the list of all keys.
        row.findViewById(R.id.layout).performClick();
        idle();
        // Item 2 in the list of all keys is the left arrow, and choosing it relabels the row at
        // once.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("←", ((TextView) row.findViewById(R.id.tv1)).getText().toString());

        KeyDao dao = new KeyDao(context);
        dao.open();
        // getAll() returns plain objects, so the first stored key is cast to RemoteSummary to read
        // its fields.
        RemoteSummary first = (RemoteSummary) dao.getAll().get(0);
        dao.close();
        // The stored name comes from the first entry of nomes_botoes, while the path and note
        // follow the chosen key.
        assertEquals(keys.getResources().getStringArray(R.array.nomes_botoes)[0], first.getName());
        assertEquals("←", first.getPath());
        assertEquals("37", first.getNote());

        // Opened again, the screen shows the stored keys and seeds none.
        ConfigurarTeclas again = Robolectric.buildActivity(ConfigurarTeclas.class,
                new Intent(context, ConfigurarTeclas.class)).setup().get();
        idle();
        ListView shown = again.findViewById(R.id.list);
        // Still 26 and not 52, so the second opening seeded nothing.
        assertEquals(26, shown.getAdapter().getCount());
        // The first row keeps the left arrow stored above, not the seeded up arrow.
        assertEquals("←", ((TextView) shown.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
    }
}
