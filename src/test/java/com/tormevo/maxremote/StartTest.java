/*
 * Follows the app from its launcher screen, MainActivity, through the tutorial and licence, the
 * saved server list and its probe, to the main menu, MenuPrincipal. Robolectric builds each
 * screen; nextStarted() polls the application's queue of started activities while idling the main
 * looper, and a LoopbackPeer on loopback plays the server that answers probes and receives
 * commands. Saved servers are set up in "IDEndereco" and the licence flag in "maxRemote" before
 * the screen reads them. MainActivity.finishRequested is static, so it is reset before every test.
 */
package com.tormevo.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevo.maxremote.data.KeyDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.DatagramSocket;
import java.net.InetAddress;

/** The start: MainActivity as the launcher, the tutorial's licence, the server list, the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        peer = new LoopbackPeer().chosenBy(app);
        // A static field outlives each activity, so one test's request to finish could otherwise
        // reach the next.
        MainActivity.finishRequested = false;
    }

    @After
    public void tearDown() throws Exception {
        peer.close();
    }

    private void acceptLicence() {
        // Sets the same licence flag the tutorial writes on agreement, so MainActivity skips the
        // tutorial.
        app.getSharedPreferences("maxRemote", 0).edit().putBoolean("aceito_licenca", true).commit();
    }

    private SharedPreferences servers() {
        return app.getSharedPreferences("IDEndereco", 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the class of the first started activity found before the deadline, Object.class if
     * its class cannot be loaded, or null if none is started; nextStarted(300) polls about six
     * times, 50 ms apart.
     */
    private Class<?> nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A do loop checks the queue at least once, even for a deadline already past.
        do {
            idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity takes the intent off the queue, so an intent with no
            // component is dropped here and not returned.
            if (intent != null && intent.getComponent() != null) {
                try {
                    return Class.forName(intent.getComponent().getClassName());
                } catch (ClassNotFoundException e) {
                    return Object.class;
                }
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private AlertDialog latestAlert() {
        idle();
        // The latest shown dialog is cast to AlertDialog, so the caller must have opened one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets the dialog's handler finish before the test checks its
        // effects.
        idle();
    }

    @Test
    public void firstLaunchInstallsTheDefaultKeysOnce() throws Exception {
        acceptLicence();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The first launch shows a ProgressDialog while the keys are installed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        KeyDao keys = new KeyDao(app);
        keys.open();
        long end = System.currentTimeMillis() + 5000;
        // Polls up to 5 seconds for the background install to reach 26 rows.
        while (keys.getAll().size() < 26 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(26, keys.getAll().size());
        // The short sleep and idle let the dialog's dismissal reach the main thread before it is
        // checked.
        Thread.sleep(200);
        idle();
        assertFalse(progress.isShowing());
        first.pause();
        // A second launch whose count is still 26 afterwards shows that the keys are installed
        // once.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        Thread.sleep(300);
        assertEquals(26, keys.getAll().size());
        keys.close();
    }

    @Test
    public void untilTheLicenceIsAcceptedEveryResumeOpensTheTutorial() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Without an accepted licence, MainActivity starts the tutorial within a second.
        assertEquals(Tutorial.class, nextStarted(1000));

        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        Button back = tutorial.findViewById(R.id.btTutorial1);
        Button next = tutorial.findViewById(R.id.btTutorial2);
        // The first next moves to page 1 and hides the back button, which therefore only shows on
        // page 0.
        next.performClick();
        assertEquals(1, Tutorial.pager.getCurrentItem());
        assertEquals(View.GONE, back.getVisibility());
        next.performClick();
        next.performClick();
        // Two more clicks reach page 3, where next reads as finalizar.
        assertEquals(app.getString(R.string.finalizar), next.getText().toString());
        back.performClick();
        // Back from page 3 returns to page 2.
        assertEquals(2, Tutorial.pager.getCurrentItem());
        next.performClick();
        // Arriving at page 3 again does not yet accept the licence.
        assertFalse(app.getSharedPreferences("maxRemote", 0).getBoolean("aceito_licenca", false));
        next.performClick();
        // Clicking finalizar on the last page stores the acceptance and closes the tutorial.
        assertTrue(app.getSharedPreferences("maxRemote", 0).getBoolean("aceito_licenca", false));
        assertTrue(tutorial.isFinishing());

        // The next resume no longer opens the tutorial; with no saved servers it still reaches the
        // main menu, within 5 seconds here.
        main.pause().resume();
        assertTrue(main.get().serverList.isEmpty());
        assertEquals(MenuPrincipal.class, nextStarted(5000));
        main.pause();
    }

    @Test
    public void disagreeingClosesTheTutorialAndTheApp() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        // On the first page btTutorial1 is the disagree button.
        tutorial.findViewById(R.id.btTutorial1).performClick();
        assertTrue(tutorial.isFinishing());
        main.pause().resume();
        assertTrue(main.get().isFinishing());
        // The app closes through MainActivity finishing on its next resume, and finishRequested is
        // left false.
        assertFalse(MainActivity.finishRequested);
    }

    @Test
    public void theMenuAddsAServerByHandAndRemovesTheCheckedOnes() {
        acceptLicence();
        servers().edit().putString("servidoresCadastrados", "Sala,mx,127.0.0.2,mx,9,mx,0,rt,").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // One stored record gives one row, so the blank text is hidden.
        assertEquals(1, main.adapter.getCount());
        assertEquals(View.GONE, main.findViewById(R.id.blank1).getVisibility());

        shadowOf(main).clickMenuItem(0);
        shadowOf(latestAlert()).clickOnItem(1);
        AlertDialog form = latestAlert();
        ((EditText) form.findViewById(R.id.etNomeRede)).setText("");
        ((EditText) form.findViewById(R.id.etEnderecoRede)).setText("127.0.0.1");
        ((EditText) form.findViewById(R.id.etPortaRede)).setText("8586");
        press(form, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, main.adapter.getCount());
        // An empty name is stored as the servidor_sem_nome placeholder, while the typed address
        // and port are kept.
        String unnamed = app.getString(R.string.servidor_sem_nome) + ",mx,127.0.0.1,mx,8586,mx,0";
        assertEquals(unnamed + ",rt,Sala,mx,127.0.0.2,mx,9,mx,0,rt,",
                servers().getString("servidoresCadastrados", ""));
        // Adding a server by hand also makes its port the current one.
        assertEquals("8586", servers().getString("PrefPorta", ""));

        shadowOf(main).clickMenuItem(1);
        AlertDialog remove = latestAlert();
        // Item 1 is Sala, since the new server sits first.
        shadowOf(remove).clickOnItem(1);
        press(remove, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, main.adapter.getCount());
        // Only the unnamed record is left.
        assertEquals(unnamed + ",rt,", servers().getString("servidoresCadastrados", ""));
        controller.pause();
    }

    @Test
    public void tappingASavedServerMakesItTheOneProbedAfterAPortThatIsNoNumber() throws Exception {
        acceptLicence();
        // The current port is the servidor_sem_port placeholder text, a port that is no number, so
        // no server is reached at launch.
        servers().edit().putString("PrefPorta", app.getString(R.string.servidor_sem_porta))
                .putString("servidoresCadastrados", "PC,mx,127.0.0.1,mx," + peer.port() + ",mx,0,rt,").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Nothing starts within 300 ms while that port is current.
        assertNull(nextStarted(300));
        // The row is built straight from the adapter, so the click reaches the row's own listener
        // without laying out the list.
        View row = main.adapter.getView(0, null, (ListView) main.findViewById(R.id.list));
        row.findViewById(R.id.layout).performClick();
        // Tapping the saved row makes its port the current one, and the probe then reaches the
        // peer and opens the menu within 8 seconds.
        assertEquals(String.valueOf(peer.port()), servers().getString("PrefPorta", ""));
        assertEquals(MenuPrincipal.class, nextStarted(8000));
        controller.pause();
    }

    @Test
    public void theErrorButtonOpensTheConnectionErrorDialog() throws Exception {
        acceptLicence();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains what the launch starts, for up to 5 seconds, so the next queued start read below
        // is the Wi-Fi one.
        nextStarted(5000);
        controller.get().findViewById(R.id.btErroServidor).performClick();
        AlertDialog error = latestAlert();
        assertEquals(app.getString(R.string.erro_conexao_titulo), shadowOf(error).getTitle().toString());
        press(error, AlertDialog.BUTTON_NEUTRAL);
        Intent wifi = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.settings.wifi.WifiSettings", wifi.getComponent().getClassName());
        controller.pause();
    }

    @Test
    public void withNoReplyTheProbeGoesOnWithLongerTimeouts() throws Exception {
        acceptLicence();
        // Port 0 binds a free loopback port; this socket receives probes but never answers them.
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            servers().edit().putString("PrefPorta", String.valueOf(silent.getLocalPort())).commit();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            long end = System.currentTimeMillis() + 8000;
            // main.port reads 3000 until a probe goes unanswered; the loop waits up to 8 seconds
            // for it to change.
            while (main.port == 3000 && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            // It grows from 3000 to 3500, by 500, and no screen is started.
            assertEquals(3500, main.port);
            assertNull(nextStarted(100));
            controller.pause();
        }
    }

    @Test
    public void eachTileOfTheMainMenuOpensItsScreen() throws Exception {
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        // The tiles and screens arrays pair up by index, 11 of each.
        int[] tiles = { R.id.imConfiguracao, R.id.imJoystick, R.id.ImAplicativos, R.id.aplicativosPC,
                R.id.imMenuAjuda, R.id.imEnergia, R.id.imNavegar, R.id.imTransferirTexto,
                R.id.imvEntradaBasica, R.id.imTecladoNumerico, R.id.imSlideShow };
        Class<?>[] screens = { ConfiguracoesUsuario.class, MenuJoysticks.class, MenuAplicativos.class,
                MenuAplicativosPC.class, Sobre.class, Power.class, Navegador.class, Teclado.class,
                EntradaBasica.class, Numpad.class, Slide.class };
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            // Each tile must start its screen within one second.
            assertEquals(screens[i], nextStarted(1000));
        }
    }

    @Test
    public void runACommandSendsItAndAnEmptyOneIsNotSent() throws Exception {
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        menu.findViewById(R.id.imExecutar).performClick();
        AlertDialog empty = latestAlert();
        // Confirming the dialog with nothing typed must send nothing to the peer.
        press(empty, AlertDialog.BUTTON_POSITIVE);
        menu.findViewById(R.id.imExecutar).performClick();
        AlertDialog ask = latestAlert();
        EditText command = (EditText) shadowOf(ask).getView();
        command.setText(" notepad ");
        press(ask, AlertDialog.BUTTON_POSITIVE);
        // The first text the peer receives is the trimmed command with a d in front, so the empty
        // one before it was not sent.
        assertEquals("dnotepad", peer.next(5000));
        // The menu's connection is closed here, as no tearDown step closes it.
        menu.connection.close();
    }

    @Test
    public void theRatingPromptShowsAtTheTenthLaunchOnly() {
        // A count of 11 shows no dialog, so the prompt is tied to exactly 10.
        servers().edit().putInt("QtdExecucoesNovo", 11).commit();
        Robolectric.buildActivity(MenuPrincipal.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        servers().edit().putInt("QtdExecucoesNovo", 10).commit();
        Robolectric.buildActivity(MenuPrincipal.class).setup();
        AlertDialog prompt = latestAlert();
        assertEquals(app.getString(R.string.tituloVotar), shadowOf(prompt).getTitle().toString());
        press(prompt, AlertDialog.BUTTON_POSITIVE);
        // Accepting stores votar as 1 and opens a page through a view intent.
        assertEquals(1, servers().getInt("votar", 0));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void backFromTheMenuClosesTheServerListToo() {
        acceptLicence();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is paused as it would be under the menu.
        main.pause();
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        menu.onBackPressed();
        // Back finishes the menu, and on its next resume MainActivity finishes too.
        assertTrue(menu.isFinishing());
        main.resume();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void aboutShowsTheHelpPage() {
        Sobre about = Robolectric.buildActivity(Sobre.class).setup().get();
        ViewGroup page = (ViewGroup) shadowOf(about).getContentView();
        // The first child of the content view is a text view holding the ajuda_texto string.
        assertEquals(app.getString(R.string.ajuda_texto), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
