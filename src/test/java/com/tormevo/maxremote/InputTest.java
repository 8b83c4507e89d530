/*
 * Robolectric tests of the touchpad, keyboard and voice screens, run through the
 * TestScreens.Session rule. The rule supplies the context and a peer, and session.start launches
 * an activity connected to that peer. Each test feeds touches or clicks through TestScreens
 * helpers. It then checks what the peer receives in order with expect, and uses expectNothing to
 * check that nothing else arrived. touchpad() consumes EntradaBasica's opening settings packet, so
 * later expectations start at the first gesture.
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Touchpad and text screens: EntradaBasica, Teclado, Voz, and the bottom bar they share. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {

    @Rule
    public final TestScreens.Session session = new TestScreens.Session();
    private final Context context = session.context;

    /** EntradaBasica with its first message, the speed settings packet, already received. */
    EntradaBasica touchpad() throws InterruptedException {
        EntradaBasica e = session.start(EntradaBasica.class);
        // With default preferences the first packet is exactly this string;
        // keysAndVoiceOverTcpWhenFastConnectionIsOff shows that changed preferences change it.
        session.peer.expect("x50.0,0.5F,20");
        return e;
    }

    @Test
    public void fingerMovesTheMouseAndTapClicks() throws Exception {
        EntradaBasica e = touchpad();
        View pad = e.findViewById(R.id.TelaEntradaBasica);
        touch(pad, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pad, MotionEvent.ACTION_MOVE, 130, 180);
        // Moving from (100,200) to (130,180) sends "g30,-20", the x and y difference.
        session.peer.expect("g30,-20");
        touch(pad, MotionEvent.ACTION_MOVE, 128, 230);
        // The next delta is taken from the last move, not from the down point: (130,180) to
        // (128,230) gives "g-2,50".
        session.peer.expect("g-2,50");
        touch(pad, MotionEvent.ACTION_UP, 128, 230);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A lift after moving sends no click, even after a second of idle time.
        session.peer.expectNothing();

        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_UP, 50, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A down and an up at the same point with no move, followed by one idle second, send "he".
        session.peer.expect("he");
    }

    @Test
    public void twoFingersAndTheScrollBarScroll() throws Exception {
        EntradaBasica e = touchpad();
        View pad = e.findViewById(R.id.TelaEntradaBasica);
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index is shifted into the action, so this is a second finger going down at
        // (100,300). The peer receives "a17" when it lands and "b17" when it lifts.
        touch(pad, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 300);
        session.peer.expect("a17");
        touch(pad, MotionEvent.ACTION_MOVE, 100, 100, 100, 350);
        // On the pad, the second finger moving down (300 to 350) sends "is" and moving up (350 to
        // 150) sends "id".
        session.peer.expect("is");
        touch(pad, MotionEvent.ACTION_MOVE, 100, 100, 100, 150);
        session.peer.expect("id");
        touch(pad, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 150);
        session.peer.expect("b17");
        // The first finger alone moves the mouse again.
        touch(pad, MotionEvent.ACTION_MOVE, 103, 100);
        // Only the "g" prefix is checked; the exact delta is not asserted.
        assertTrue(session.peer.next(5000).startsWith("g"));

        View bar = e.findViewById(R.id.barradeRolagem);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 100);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 120);
        // On the scroll bar the mapping is reversed: moving down (100 to 120) sends "id" and
        // moving up (120 to 110) sends "is".
        session.peer.expect("id");
        touch(bar, MotionEvent.ACTION_MOVE, 10, 110);
        session.peer.expect("is");
        touch(bar, MotionEvent.ACTION_MOVE, 30, 110);
        // A purely horizontal move on the bar sends nothing.
        session.peer.expectNothing();
    }

    @Test
    public void mouseButtonsPressAndRelease() throws Exception {
        EntradaBasica e = touchpad();
        press(e.findViewById(R.id.botaoEsquerdo));
        // press gives a down and an up, so each button sends a pair: left "hf"/"hg", middle
        // "hi"/"hj".
        session.peer.expect("hf", "hg");
        press(e.findViewById(R.id.botaoMeio));
        session.peer.expect("hi", "hj");
        View right = e.findViewById(R.id.botaoDireito);
        touch(right, MotionEvent.ACTION_DOWN, 5, 5);
        // The right button is touched step by step, which shows that "hl" is sent on the down
        // alone, before the lift sends "hm".
        session.peer.expect("hl");
        touch(right, MotionEvent.ACTION_UP, 5, 5);
        session.peer.expect("hm");
    }

    @Test
    public void keysAndVoiceOverTcpWhenFastConnectionIsOff() throws Exception {
        // commit() writes both preference changes before the activity starts and reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conexao_rapida", false).commit();
        context.getSharedPreferences("maxRemote", 0).edit().putString("aceleracao", "2").putString("precisao", "3").commit();
        EntradaBasica e = session.start(EntradaBasica.class);
        assertNotNull(e.Comunicacao);
        // With fast connection off, only the TCP connection exists and the UDP one stays null.
        assertNull(e.ComunicacaoUDP);
        session.peer.expect("x20.0,0.5F,15");
        typeOn(e, session.peer);
        speak(e, R.id.imMicrofone, "abrir arquivo");
        // Recognised speech is sent as "c" plus the text plus a trailing space.
        session.peer.expect("cabrir arquivo ");
    }

    @Test
    public void mouseTipShowsUntilHidden() throws Exception {
        touchpad();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        // The positive button closes the tip but does not stop it showing on the next launch.
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        touchpad();
        tip = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button hides the tip for later launches. Because reset() cleared the last
        // dialog, the null check below proves no new dialog appeared.
        tip.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowAlertDialog.reset();
        touchpad();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bottomBarOfTheTouchpad() throws Exception {
        EntradaBasica e = touchpad();
        bottomBarOf(e, session.peer);
        speak(e, R.id.imMicrofone, "ola");
        session.peer.expect("cola ");
    }

    @Test
    public void tecladoSendsTypedTextClearsAndTypes() throws Exception {
        Teclado t = session.start(Teclado.class);
        EditText box = t.findViewById(R.id.etTexto);
        box.setText("bom dia");
        t.findViewById(R.id.btConfirmar).performClick();
        session.peer.expect("cbom dia");
        // Confirm sends "c" plus the text and empties the box; Limpar only empties it, so the peer
        // must get nothing.
        assertEquals("", box.getText().toString());
        box.setText("rascunho");
        t.findViewById(R.id.btLimpar).performClick();
        assertEquals("", box.getText().toString());
        session.peer.expectNothing();
        typeOn(t, session.peer);
        speak(t, R.id.imMicrofone, "texto falado");
        session.peer.expect("ctexto falado ");
    }

    @Test
    public void speechThatComesBackBeforeTheResumeIsSentThroughTheNewConnection() throws Exception {
        ActivityController<Teclado> c = session.started(Teclado.class);
        c.get().findViewById(R.id.imMicrofone).performClick();
        c.pause();
        // The speech result arrives while the activity is paused, and the peer still receives it
        // after resume.
        TestScreens.answer(c.get(), "ditado");
        Thread.sleep(200);
        c.resume();
        idle();
        session.peer.expect("cditado ");
    }

    @Test
    public void tecladoBottomBar() throws Exception {
        Teclado t = session.start(Teclado.class);
        t.findViewById(R.id.imMouse).performClick();
        assertEquals(EntradaBasica.class.getName(), startedBy(t));
        // The mouse icon starts EntradaBasica without finishing Teclado.
        assertFalse(t.isFinishing());
        bottomBarOf(t, session.peer);
    }

    @Test
    public void vozShowsTheSpeechAndSendsNothing() throws Exception {
        Voz v = session.start(Voz.class);
        speak(v, R.id.btFalar, "ola");
        // Voz only shows the recognised text in a toast, in brackets, and sends nothing to the
        // peer.
        assertEquals("Voc\u00ea disse: [ola]", ShadowToast.getTextOfLatestToast());
        session.peer.expectNothing();
    }
}
