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
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Touchpad and text screens: EntradaBasica, Teclado, Voz, and the bottom bar they share. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        TestScreens.acceptLicence(context);
        peer = new LoopbackPeer().chosenBy(context);
        TestScreens.addSpeechRecognizer(context);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<? extends Activity> c : controllers) {
            c.pause().stop().destroy();
        }
        peer.close();
    }

    <T extends Activity> T start(Class<T> screen) {
        ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(context, screen)).setup();
        controllers.add(c);
        return c.get();
    }

    /** EntradaBasica with its first message, the speed settings packet, already received. */
    EntradaBasica touchpad() throws InterruptedException {
        EntradaBasica e = start(EntradaBasica.class);
        peer.expect("x50.0,0.5F,20");
        return e;
    }

    @Test
    public void fingerMovesTheMouseAndTapClicks() throws Exception {
        EntradaBasica e = touchpad();
        View pad = e.findViewById(R.id.TelaEntradaBasica);
        touch(pad, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pad, MotionEvent.ACTION_MOVE, 130, 180);
        peer.expect("g30,-20");
        touch(pad, MotionEvent.ACTION_MOVE, 128, 230);
        peer.expect("g-2,50");
        touch(pad, MotionEvent.ACTION_UP, 128, 230);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        peer.expectNothing();

        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_UP, 50, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        peer.expect("he");
    }

    @Test
    public void twoFingersAndTheScrollBarScroll() throws Exception {
        EntradaBasica e = touchpad();
        View pad = e.findViewById(R.id.TelaEntradaBasica);
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pad, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 300);
        peer.expect("a17");
        touch(pad, MotionEvent.ACTION_MOVE, 100, 100, 100, 350);
        peer.expect("is");
        touch(pad, MotionEvent.ACTION_MOVE, 100, 100, 100, 150);
        peer.expect("id");
        touch(pad, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 150);
        peer.expect("b17");
        // The first finger alone moves the mouse again.
        touch(pad, MotionEvent.ACTION_MOVE, 103, 100);
        assertTrue(peer.next(5000).startsWith("g"));

        View bar = e.findViewById(R.id.barradeRolagem);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 100);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 120);
        peer.expect("id");
        touch(bar, MotionEvent.ACTION_MOVE, 10, 110);
        peer.expect("is");
        touch(bar, MotionEvent.ACTION_MOVE, 30, 110);
        peer.expectNothing();
    }

    @Test
    public void mouseButtonsPressAndRelease() throws Exception {
        EntradaBasica e = touchpad();
        press(e.findViewById(R.id.botaoEsquerdo));
        peer.expect("hf", "hg");
        press(e.findViewById(R.id.botaoMeio));
        peer.expect("hi", "hj");
        View right = e.findViewById(R.id.botaoDireito);
        touch(right, MotionEvent.ACTION_DOWN, 5, 5);
        peer.expect("hl");
        touch(right, MotionEvent.ACTION_UP, 5, 5);
        peer.expect("hm");
    }

    @Test
    public void keysAndVoiceOverTcpWhenFastConnectionIsOff() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conexao_rapida", false).commit();
        context.getSharedPreferences("maxRemote", 0).edit().putString("aceleracao", "2").putString("precisao", "3").commit();
        EntradaBasica e = start(EntradaBasica.class);
        assertNotNull(e.Comunicacao);
        assertNull(e.ComunicacaoUDP);
        peer.expect("x20.0,0.5F,15");
        typeOn(e, peer);
        speak(e, R.id.imMicrofone, "abrir arquivo");
        peer.expect("cabrir arquivo ");
    }

    @Test
    public void mouseTipShowsUntilHidden() throws Exception {
        touchpad();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        touchpad();
        tip = ShadowAlertDialog.getLatestAlertDialog();
        tip.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowAlertDialog.reset();
        touchpad();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bottomBarOfTheTouchpad() throws Exception {
        EntradaBasica e = touchpad();
        bottomBarOf(e, peer);
        speak(e, R.id.imMicrofone, "ola");
        peer.expect("cola ");
    }

    @Test
    public void tecladoSendsTypedTextClearsAndTypes() throws Exception {
        Teclado t = start(Teclado.class);
        EditText box = t.findViewById(R.id.etTexto);
        box.setText("bom dia");
        t.findViewById(R.id.btConfirmar).performClick();
        peer.expect("cbom dia");
        assertEquals("", box.getText().toString());
        box.setText("rascunho");
        t.findViewById(R.id.btLimpar).performClick();
        assertEquals("", box.getText().toString());
        peer.expectNothing();
        typeOn(t, peer);
        speak(t, R.id.imMicrofone, "texto falado");
        peer.expect("ctexto falado ");
    }

    @Test
    public void tecladoBottomBar() throws Exception {
        Teclado t = start(Teclado.class);
        t.findViewById(R.id.imMouse).performClick();
        assertEquals(EntradaBasica.class.getName(), startedBy(t));
        assertFalse(t.isFinishing());
        bottomBarOf(t, peer);
    }

    @Test
    public void vozShowsTheSpeechAndSendsNothing() throws Exception {
        Voz v = start(Voz.class);
        speak(v, R.id.btFalar, "ola");
        assertEquals("Voc\u00ea disse: [ola]", ShadowToast.getTextOfLatestToast());
        peer.expectNothing();
    }
}
