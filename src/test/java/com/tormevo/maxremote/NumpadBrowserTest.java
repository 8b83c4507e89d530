/*
 * Robolectric tests that drive the Numpad and Navegador screens through their views and check,
 * through the session's loopback peer, the exact command strings each tap, touch, dialog answer or
 * spoken phrase sends. Each test starts a screen with the session rule, acts on it, then calls
 * peer.expect with the commands in the order they must arrive. Navegador is started only through
 * browser(), which consumes the screen's first packet so later expectations line up. The shared
 * TestScreens checks cover typing, voice and the bottom bar on both screens.
 */
package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.bottomBarOf;
import static com.tormevo.maxremote.TestScreens.idle;
import static com.tormevo.maxremote.TestScreens.press;
import static com.tormevo.maxremote.TestScreens.speak;
import static com.tormevo.maxremote.TestScreens.startedBy;
import static com.tormevo.maxremote.TestScreens.touch;
import static com.tormevo.maxremote.TestScreens.typeOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The numeric keypad (Numpad) and the browser remote (Navegador). */
@RunWith(RobolectricTestRunner.class)
public class NumpadBrowserTest {

    /**
     * The rule gives each test its session; the context and peer used below are read from it.
     */
    @Rule
    public final TestScreens.Session session = new TestScreens.Session();
    /**
     * Field initializers run in declaration order, so this line must stay below the session field
     * or it would read a null session.
     */
    private final Context context = session.context;

    /** Navegador with its first message, the speed settings packet, already received. */
    Navegador browser() throws InterruptedException {
        Navegador n = session.start(Navegador.class);
        // Consuming the settings packet here keeps it from reaching the first expect of a test.
        session.peer.expect("x50.0,0.5F,4");
        return n;
    }

    /**
     * Clicks the view, then requires the given commands from the peer in this order.
     */
    void click(Activity screen, int id, String... commands) throws InterruptedException {
        screen.findViewById(id).performClick();
        session.peer.expect(commands);
    }

    @Test
    public void numpadKeysSendTheirCodes() throws Exception {
        Numpad n = session.start(Numpad.class);
        int[] digits = {R.id.imn0, R.id.im1, R.id.im2, R.id.im3, R.id.im4, R.id.im5, R.id.im6, R.id.im7,
                R.id.im8, R.id.im9};
        for (int i = 0; i < digits.length; i++) {
            // The code comes from the index, so the array must list the keys 0 to 9 in order: imn0
            // sends "a48" and "b48", im9 sends "a57" and "b57".
            click(n, digits[i], "a" + (48 + i), "b" + (48 + i));
        }
        click(n, R.id.imMais, "a107", "b107");
        click(n, R.id.imMenos, "a45", "b45");
        click(n, R.id.imMultiplicar, "a106", "b106");
        click(n, R.id.imDividir, "a111", "b111");
        click(n, R.id.imponto, "a46", "b46");
        click(n, R.id.imvirgula, "a44", "b44");
        click(n, R.id.imEnter, "a10", "b10");
        // The code is the exact string "08", leading zero included.
        click(n, R.id.imApagar, "a08", "b08");
    }

    @Test
    public void numpadKeysVoiceAndBottomBar() throws Exception {
        Numpad n = session.start(Numpad.class);
        typeOn(n, session.peer);
        speak(n, R.id.imMicrofone, "dez");
        // The spoken text arrives with a "c" prefix and a trailing space.
        session.peer.expect("cdez ");
        n.findViewById(R.id.imMouse).performClick();
        // The mouse button opens EntradaBasica without finishing the keypad.
        assertEquals(EntradaBasica.class.getName(), startedBy(n));
        assertFalse(n.isFinishing());
        bottomBarOf(n, session.peer);
    }

    @Test
    public void browserActionsSendTheirCommands() throws Exception {
        Navegador n = browser();
        click(n, R.id.imWvoltar, "e46");
        click(n, R.id.imWhome, "e47");
        click(n, R.id.imageWfavorito, "e48");
        click(n, R.id.imVavancar, "e49");
        // Reload and full screen send an a/b pair of key codes; the other browser actions send a
        // single "e" command.
        click(n, R.id.imWrecarregar, "a116", "b116");
        click(n, R.id.imWtelacheia, "a122", "b122");
        click(n, R.id.imWabaanterior, "e50");
        click(n, R.id.imWfechar, "e51");
        click(n, R.id.imWreabrir, "e52");
        click(n, R.id.imWabaproxima, "e53");
    }

    @Test
    public void addressDialogSendsOnlyWwwAddresses() throws Exception {
        Navegador n = browser();
        open(n, " www.site.com. br ");
        // Every space is dropped, inner ones too, before the "d" command is sent.
        session.peer.expect("dwww.site.com.br");
        open(n, "site.com");
        // An address without "www" shows the format toast and sends nothing.
        assertEquals(context.getString(R.string.formatoendereco), ShadowToast.getTextOfLatestToast());
        session.peer.expectNothing();
    }

    void open(Navegador n, String address) {
        n.findViewById(R.id.imWabrir).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(address);
        // idle() lets the positive button's listener run on the main looper before the caller
        // checks the peer.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void browserTouchpadButtonsAndZoom() throws Exception {
        Navegador n = browser();
        View pad = n.findViewById(R.id.TelaEntradaBasica);
        touch(pad, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pad, MotionEvent.ACTION_MOVE, 130, 180);
        // Moving from (100,200) to (130,180) sends the difference as "g30,-20".
        session.peer.expect("g30,-20");
        // A second pointer, index 1 shifted into the action, going down sends "a17".
        touch(pad, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 180, 130, 380);
        session.peer.expect("a17");
        // With the first finger still, the second moves from 380 to 480, widening the gap from 200
        // to 300, and "is" is sent; narrowing it to 100 next sends "id".
        touch(pad, MotionEvent.ACTION_MOVE, 130, 180, 130, 480);
        session.peer.expect("is");
        touch(pad, MotionEvent.ACTION_MOVE, 130, 180, 130, 280);
        session.peer.expect("id");
        // Lifting the second pointer sends "b17", the release matching the earlier "a17".
        touch(pad, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 180, 130, 280);
        session.peer.expect("b17");
        touch(pad, MotionEvent.ACTION_UP, 130, 180);

        View bar = n.findViewById(R.id.barradeRolagem);
        // On the scroll bar, moving down from 100 to 120 sends "id" and moving back up to 110
        // sends "is".
        touch(bar, MotionEvent.ACTION_DOWN, 10, 100);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 120);
        session.peer.expect("id");
        touch(bar, MotionEvent.ACTION_MOVE, 10, 110);
        session.peer.expect("is");

        // Each mouse button sends its own pair of "h" commands.
        press(n.findViewById(R.id.botaoEsquerdo));
        session.peer.expect("hf", "hg");
        press(n.findViewById(R.id.botaoMeio));
        session.peer.expect("hi", "hj");
        press(n.findViewById(R.id.botaoDireito));
        session.peer.expect("hl", "hm");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Two taps 100 ms apart send "hh", checked only after a one-second wait; a lone tap
        // followed by the same wait sends "he".
        press(pad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        press(pad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        session.peer.expect("hh");
        press(pad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        session.peer.expect("he");
    }

    @Test
    public void browserOverTcpKeysVoiceAndBottomBar() throws Exception {
        // With this preference false, the screen is checked to hold link and leave linku null, and
        // the same commands still arrive.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conexao_rapida", false).commit();
        Navegador n = browser();
        assertNotNull(n.link);
        assertNull(n.linku);
        click(n, R.id.imWvoltar, "e46");
        typeOn(n, session.peer);
        speak(n, R.id.imMicrofone, "abrir site");
        session.peer.expect("cabrir site ");
        bottomBarOf(n, session.peer);
    }

    @Test
    public void browserTipShowsUntilHidden() throws Exception {
        browser();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        // The tip shows on the first start; the positive button only closes it, so it shows again
        // on the next start.
        assertTrue(tip.isShowing());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(tip.isShowing());
        // Clearing the shadow's latest dialog means the null check below can only see a dialog
        // from the third start.
        ShadowAlertDialog.reset();
        browser();
        tip = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button stops the tip from showing on later starts.
        tip.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowAlertDialog.reset();
        browser();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
