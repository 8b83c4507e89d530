/*
 * Tests for the Power, Slide, CorelPad and PsPad screens, checking each button's command against
 * the loopback peer. The session rule and the click, expect, typing and bottom bar helpers come
 * from a MediaTest instance, so both test classes share one way of driving screens. Power's
 * shutdown and restart commands wait for a confirmation dialog, and its schedule dialog turns
 * typed minutes into seconds. The three loop tests run the shared checks on every screen in
 * SCREENS.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static com.tormevo.maxremote.TestScreens.idle;
import static com.tormevo.maxremote.TestScreens.speak;
import static org.robolectric.Shadows.shadowOf;

/** Power, Slide, CorelPad and PsPad; the screen helpers and the loopback peer come from MediaTest. */
@RunWith(RobolectricTestRunner.class)
public class PowerDesignTest {

    /**
     * The screens that all share the voice, typing and bottom bar checks.
     */
    static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(Power.class, Slide.class, CorelPad.class, PsPad.class);

    /**
     * t must be declared before session, whose initializer reads t.session.
     */
    private final MediaTest t = new MediaTest();
    /**
     * JUnit only applies rules found on public fields of the test class itself, so MediaTest's
     * session is exposed again here.
     */
    @Rule
    public final TestScreens.Session session = t.session;

    private static AlertDialog dialog() {
        // Returns the dialog most recently shown, so each call must follow the click that opens
        // it.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Dialog buttons reach their listener through the main looper. */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void powerSendsAtOnce() throws Exception {
        Power p = session.start(Power.class);
        // Power sends "d" followed by a command line, at once and without a dialog.
        t.click(p, R.id.imHibernar, "dshutdown -h -f");
        t.click(p, R.id.imLogoff, "dshutdown -l -f");
        t.click(p, R.id.imBloquear, "drundll32.exe user32.dll,LockWorkStation");
        t.click(p, R.id.imAbortar, "dshutdown -a");
    }

    @Test
    public void shutdownAndRestartAskFirst() throws Exception {
        Power p = session.start(Power.class);
        int[] buttons = {R.id.imdesligar, R.id.imReiniciar};
        String[] commands = {"dshutdown -s -f -t 2", "dshutdown -r -f -t 2"};
        for (int i = 0; i < buttons.length; i++) {
            p.findViewById(buttons[i]).performClick();
            // Cancelling sends nothing; confirming sends the command with "-t 2".
            press(AlertDialog.BUTTON_NEGATIVE);
            t.expectNothing();
            p.findViewById(buttons[i]).performClick();
            press(AlertDialog.BUTTON_POSITIVE);
            t.expect(commands[i]);
        }
    }

    /** Minutes typed become seconds; cancel, an empty field or a non-number send nothing. */
    @Test
    public void scheduleSendsMinutesAsSeconds() throws Exception {
        Power p = session.start(Power.class);
        schedule(p, "5", AlertDialog.BUTTON_POSITIVE);
        // 5 minutes becomes 5 × 60 = 300 seconds in the "-t" argument.
        t.expect("dshutdown -s -f -t 300");
        schedule(p, "5", AlertDialog.BUTTON_NEGATIVE);
        schedule(p, "", AlertDialog.BUTTON_POSITIVE);
        schedule(p, "5x", AlertDialog.BUTTON_POSITIVE);
        // One check covers all three attempts, since none of them may have sent anything.
        t.expectNothing();
    }

    /**
     * Opens the schedule dialog, types into its field and answers with the given button.
     */
    private static void schedule(Power p, String typed, int button) {
        p.findViewById(R.id.imAgendar).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText(typed);
        press(button);
    }

    @Test
    public void slideKeysAndSlideNumber() throws Exception {
        Slide s = session.start(Slide.class);
        // Each Slide key sends an a/b pair for its key code.
        t.click(s, R.id.imTelaBranca, "a67", "b67");
        t.click(s, R.id.imTelaPreta, "a69", "b69");
        t.click(s, R.id.imanterior, "a37", "b37");
        t.click(s, R.id.implay, "a116", "b116");
        t.click(s, R.id.imProximo, "a39", "b39");
        t.click(s, R.id.imStop, "a27", "b27");
        s.findViewById(R.id.imir).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText(" 12 ");
        press(AlertDialog.BUTTON_POSITIVE);
        // The spaces around " 12 " are trimmed, so "f12" is sent; cancelling next sends nothing.
        t.expect("f12");
        s.findViewById(R.id.imir).performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        t.expectNothing();
    }

    @Test
    public void corelPadTools() throws Exception {
        CorelPad c = session.start(CorelPad.class);
        // CorelPad mixes single "e" commands with a/b key pairs.
        t.click(c, R.id.imDesfazer, "e15");
        t.click(c, R.id.imSeta, "e43");
        t.click(c, R.id.imRefazer, "e42");
        t.click(c, R.id.imSelecionar, "a117", "b117");
        t.click(c, R.id.imPincelReparacao, "a118", "b118");
        t.click(c, R.id.imborracha, "a88", "b88");
        t.click(c, R.id.imPincel, "e44");
        t.click(c, R.id.imHistorico, "a73", "b73");
        t.click(c, R.id.imTexto, "a119", "b119");
        t.click(c, R.id.imCarimbo, "a121", "b121");
        t.click(c, R.id.imGradiente, "a122", "b122");
        t.click(c, R.id.imContaGotas, "e45");
        t.click(c, R.id.imCortar, "a116", "b116");
        t.click(c, R.id.imLupa, "a90", "b90");
    }

    @Test
    public void psPadTools() throws Exception {
        PsPad p = session.start(PsPad.class);
        int[] tools = {R.id.imDesfazer, R.id.imSeta, R.id.imRefazer, R.id.imSelecionar, R.id.imPincelReparacao,
                R.id.imborracha, R.id.imPincel, R.id.imHistorico, R.id.imTexto, R.id.imCarimbo, R.id.imGradiente,
                R.id.imContaGotas, R.id.imCortar, R.id.imLupa};
        // Paired with tools by index; the codes skip e22 between imPincel and imHistorico.
        String[] codes = {"e15", "e16", "e17", "e18", "e19", "e20", "e21", "e23", "e24", "e25", "e26", "e27",
                "e28", "e29"};
        for (int i = 0; i < tools.length; i++) {
            t.click(p, tools[i], codes[i]);
        }
    }

    @Test
    public void voiceIsSentAsText() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            // Each screen is started fresh and must send the spoken "abrir" as "cabrir ".
            speak(session.start(screen), R.id.imMicrofone, "abrir");
            t.expect("cabrir ");
        }
    }

    @Test
    public void hardwareKeysAndTypedText() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            t.typeOn(session.start(screen));
        }
    }

    @Test
    public void bottomBar() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            t.bottomBarOf(session.start(screen));
        }
    }
}
