/*
 * Checks the four media remote screens, each started through the TestScreens.Session rule, which
 * supplies the context and a LoopbackPeer. click taps a view by id and then expects the given
 * commands on the peer in any order; the peer pauses afterwards, so the sender's slot is empty
 * before the next tap. The per-screen tests fix each button's command: on Media every button sends
 * e plus a number, while on the other three a button sends either an a/b press-and-release pair or
 * a single e code. The voice, typing and bottom-bar tests run over all four screens in SCREENS.
 */
package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.idle;
import static com.tormevo.maxremote.TestScreens.speak;
import static com.tormevo.maxremote.TestScreens.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** The media remotes: Media, MediaClassic, MediaVLC and MediaYouTube. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * The four screens that the voice, typing and bottom-bar tests loop over.
     */
    static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(Media.class, MediaClassic.class, MediaVLC.class, MediaYouTube.class);

    @Rule
    public final TestScreens.Session session = new TestScreens.Session();
    /**
     * Declared after the rule field, so session is already built when this initializer reads its
     * context.
     */
    private final Context context = session.context;

    /** Clicks the view and expects these commands (a pair may leave in either order within a pass). */
    void click(Activity screen, int id, String... commands) throws InterruptedException {
        screen.findViewById(id).performClick();
        // expect takes exactly as many commands as listed and compares them as sets, so a pair may
        // arrive in either order, and an extra command shows up at the next click.
        expect(commands);
    }

    void expect(String... commands) throws InterruptedException {
        session.peer.expect(commands);
    }

    void expectNothing() throws InterruptedException {
        session.peer.expectNothing();
    }

    @Test
    public void mediaButtonsSendTheirCodes() throws Exception {
        Media m = session.start(Media.class);
        int[] ids = {R.id.imVolumeMenos, R.id.imVolumeMudo, R.id.imVolumeMais, R.id.imanterior, R.id.implay,
                R.id.imProximo, R.id.imVoltar, R.id.imNormal, R.id.imAvancar, R.id.imStop, R.id.imRepetir,
                R.id.imAleatorio, R.id.imTelaCheia, R.id.imLegenda};
        // Button i, counted from 1, sends e plus that number: the first id gives e1 and the
        // fourteenth, imLegenda, e14.
        for (int i = 0; i < ids.length; i++) {
            click(m, ids[i], "e" + (i + 1));
        }
    }

    @Test
    public void classicButtonsSendTheirKeys() throws Exception {
        MediaClassic m = session.start(MediaClassic.class);
        click(m, R.id.imVolumeMenos, "a40", "b40");
        click(m, R.id.imVolumeMudo, "e37");
        click(m, R.id.imVolumeMais, "a38", "b38");
        click(m, R.id.imanterior, "a33", "b33");
        click(m, R.id.implay, "a32", "b32");
        click(m, R.id.imProximo, "a34", "b34");
        click(m, R.id.imVoltar, "e38");
        click(m, R.id.imNormal, "e40");
        click(m, R.id.imAvancar, "e39");
        click(m, R.id.imStop, "a46", "b46");
        click(m, R.id.imRepetir, "a37", "b37");
        click(m, R.id.imAleatorio, "a39", "b39");
        click(m, R.id.imTelaCheia, "e41");
        click(m, R.id.imLegenda, "a87", "b87");
    }

    @Test
    public void vlcButtonsSendTheirKeys() throws Exception {
        MediaVLC m = session.start(MediaVLC.class);
        click(m, R.id.imVolumeMenos, "e31");
        click(m, R.id.imVolumeMudo, "a77", "b77");
        click(m, R.id.imVolumeMais, "e30");
        click(m, R.id.imanterior, "a80", "b80");
        click(m, R.id.implay, "a32", "b32");
        click(m, R.id.imProximo, "a78", "b78");
        click(m, R.id.imVoltar, "e32");
        click(m, R.id.imNormal, "a84", "b84");
        click(m, R.id.imAvancar, "e33");
        click(m, R.id.imStop, "a83", "b83");
        click(m, R.id.imRepetir, "a76", "b76");
        click(m, R.id.imAleatorio, "a82", "b82");
        click(m, R.id.imTelaCheia, "a70", "b70");
        click(m, R.id.imLegenda, "e34");
    }

    @Test
    public void youTubeButtonsSendTheirKeys() throws Exception {
        MediaYouTube m = session.start(MediaYouTube.class);
        click(m, R.id.imVolumeMenos, "a40", "b40");
        click(m, R.id.imVolumeMudo, "a77", "b77");
        click(m, R.id.imVolumeMais, "a38", "b38");
        // a08 keeps its leading zero, because commands are compared as strings.
        click(m, R.id.imanterior, "a08", "b08");
        click(m, R.id.implay, "a32", "b32");
        click(m, R.id.imProximo, "a35", "b35");
        click(m, R.id.imVoltar, "a37", "b37");
        click(m, R.id.imNormal, "a27", "b27");
        click(m, R.id.imAvancar, "a39", "b39");
        click(m, R.id.imRepetir, "e36");
        click(m, R.id.imTelaCheia, "a70", "b70");
        // imFecharYouTube is YouTube's own button and sends the single code e35.
        click(m, R.id.imFecharYouTube, "e35");
    }

    @Test
    public void voiceIsSentAsText() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // The phrase spoken on the microphone reaches the peer with a c in front and a
            // trailing space.
            speak(session.start(screen), R.id.imMicrofone, "tocar musica");
            expect("ctocar musica ");
        }
    }

    @Test
    public void hardwareKeysAndTypedText() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            typeOn(session.start(screen));
        }
    }

    void typeOn(Activity s) throws InterruptedException {
        // The typing checks are shared with other screens in TestScreens, against this session's
        // peer.
        TestScreens.typeOn(s, session.peer);
    }

    @Test
    public void bottomBar() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            bottomBarOf(session.start(screen));
        }
    }

    /** Keyboard toggle, mouse = EntradaBasica, PC app list = "d" + command, app list = the chosen screen. */
    void bottomBarOf(Activity s) throws InterruptedException {
        InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        s.findViewById(R.id.imTeclado).performClick();
        // The keyboard button flips the soft input, whatever its state was before.
        assertEquals(!shown, shadowOf(imm).isSoftInputVisible());
        s.findViewById(R.id.imMouse).performClick();
        assertEquals(EntradaBasica.class.getName(), startedBy(s));
        s.findViewById(R.id.imListaPC).performClick();
        // Item 1 of the PC app list sends d plus its command, here dcalc; closing the list with
        // its positive button must send nothing within 400 ms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        expect("dcalc");
        s.findViewById(R.id.imListaPC).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        expectNothing();
        s.findViewById(R.id.imLista).performClick();
        // Item 6 of the app list opens Slide and finishes the current screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        idle();
        assertEquals(Slide.class.getName(), startedBy(s));
        assertTrue(s.isFinishing());
    }
}
