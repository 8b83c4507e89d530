package com.tormevo.maxremote;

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
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Touchpad and text screens: EntradaBasica, Teclado, Voz, and the bottom bar they share. */
@RunWith(RobolectricTestRunner.class)
public class InputTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        context.getSharedPreferences("maxRemote", 0).edit().putBoolean("aceito_licenca", true).commit();
        peer = new LoopbackPeer().chosenBy(context);
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "test.voice";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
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
        expect("x50.0,0.5F,20");
        return e;
    }

    void expect(String... commands) throws InterruptedException {
        expect(peer, commands);
    }

    /**
     * Expects these commands in any order. A slot is emptied just after its message leaves, so the
     * test waits a moment before the next action sets that slot again.
     */
    static void expect(LoopbackPeer peer, String... commands) throws InterruptedException {
        List<String> got = new ArrayList<>();
        for (String ignored : commands) {
            got.add(peer.next(5000));
        }
        assertEquals(new HashSet<>(Arrays.asList(commands)), new HashSet<>(got));
        Thread.sleep(50);
    }

    void expectNothing() throws InterruptedException {
        assertNull(peer.next(400));
    }

    static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void press(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        touch(v, MotionEvent.ACTION_UP, 5, 5);
    }

    /** Clicks the microphone and answers the recognizer's request with one phrase. */
    static void speak(Activity screen, int mic, String phrase) {
        screen.findViewById(mic).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
    }

    @Test
    public void fingerMovesTheMouseAndTapClicks() throws Exception {
        EntradaBasica e = touchpad();
        View pad = e.findViewById(R.id.TelaEntradaBasica);
        touch(pad, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pad, MotionEvent.ACTION_MOVE, 130, 180);
        expect("g30,-20");
        touch(pad, MotionEvent.ACTION_MOVE, 128, 230);
        expect("g-2,50");
        touch(pad, MotionEvent.ACTION_UP, 128, 230);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        expectNothing();

        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_UP, 50, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        expect("he");
    }

    @Test
    public void twoFingersAndTheScrollBarScroll() throws Exception {
        EntradaBasica e = touchpad();
        View pad = e.findViewById(R.id.TelaEntradaBasica);
        touch(pad, MotionEvent.ACTION_DOWN, 100, 100);
        touch(pad, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 300);
        expect("a17");
        touch(pad, MotionEvent.ACTION_MOVE, 100, 100, 100, 350);
        expect("is");
        touch(pad, MotionEvent.ACTION_MOVE, 100, 100, 100, 150);
        expect("id");
        touch(pad, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 100, 150);
        expect("b17");
        // The first finger alone moves the mouse again.
        touch(pad, MotionEvent.ACTION_MOVE, 103, 100);
        assertTrue(peer.next(5000).startsWith("g"));

        View bar = e.findViewById(R.id.barradeRolagem);
        touch(bar, MotionEvent.ACTION_DOWN, 10, 100);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 120);
        expect("id");
        touch(bar, MotionEvent.ACTION_MOVE, 10, 110);
        expect("is");
        touch(bar, MotionEvent.ACTION_MOVE, 30, 110);
        expectNothing();
    }

    @Test
    public void mouseButtonsPressAndRelease() throws Exception {
        EntradaBasica e = touchpad();
        press(e.findViewById(R.id.botaoEsquerdo));
        expect("hf", "hg");
        press(e.findViewById(R.id.botaoMeio));
        expect("hi", "hj");
        View right = e.findViewById(R.id.botaoDireito);
        touch(right, MotionEvent.ACTION_DOWN, 5, 5);
        expect("hl");
        touch(right, MotionEvent.ACTION_UP, 5, 5);
        expect("hm");
    }

    @Test
    public void keysAndVoiceOverTcpWhenFastConnectionIsOff() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("conexao_rapida", false).commit();
        context.getSharedPreferences("maxRemote", 0).edit().putString("aceleracao", "2").putString("precisao", "3").commit();
        EntradaBasica e = start(EntradaBasica.class);
        assertNotNull(e.Comunicacao);
        assertNull(e.ComunicacaoUDP);
        expect("x20.0,0.5F,15");
        typeOn(e, peer);
        speak(e, R.id.imMicrofone, "abrir arquivo");
        expect("cabrir arquivo ");
    }

    /**
     * Keys send "c" + char, Enter/Delete their a/b pair; text that repeats the last is skipped.
     * The events go to the screen as they do when no view of it takes them.
     */
    static void typeOn(Activity s, LoopbackPeer peer) throws InterruptedException {
        key(s, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        expect(peer, "cx");
        key(s, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        expect(peer, "a10", "b10");
        key(s, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        expect(peer, "a08", "b08");
        long now = SystemClock.uptimeMillis();
        key(s, new KeyEvent(now, "ab", 0, 0));
        expect(peer, "cab");
        key(s, new KeyEvent(now, "abc", 0, 0));
        assertNull(peer.next(400));
        key(s, new KeyEvent(now, "z", 0, 0));
        expect(peer, "cz");
    }

    static void key(Activity s, KeyEvent event) {
        event.dispatch(s, null, s);
    }

    @Test
    public void mouseTipShowsUntilHidden() throws Exception {
        touchpad();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        touchpad();
        tip = ShadowAlertDialog.getLatestAlertDialog();
        tip.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        touchpad();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bottomBarOfTheTouchpad() throws Exception {
        EntradaBasica e = touchpad();
        bottomBarOf(e, peer);
        speak(e, R.id.imMicrofone, "ola");
        expect("cola ");
    }

    /** Keyboard toggle, PC app list = "d" + command, app list = the chosen screen in place of this one. */
    static void bottomBarOf(Activity s, LoopbackPeer peer) throws InterruptedException {
        InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        s.findViewById(R.id.imTeclado).performClick();
        assertEquals(!shown, shadowOf(imm).isSoftInputVisible());
        s.findViewById(R.id.imListaPC).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        expect(peer, "dcalc");
        s.findViewById(R.id.imListaPC).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(peer.next(400));
        s.findViewById(R.id.imLista).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Numpad.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void tecladoSendsTypedTextClearsAndTypes() throws Exception {
        Teclado t = start(Teclado.class);
        EditText box = t.findViewById(R.id.etTexto);
        box.setText("bom dia");
        t.findViewById(R.id.btConfirmar).performClick();
        expect("cbom dia");
        assertEquals("", box.getText().toString());
        box.setText("rascunho");
        t.findViewById(R.id.btLimpar).performClick();
        assertEquals("", box.getText().toString());
        expectNothing();
        typeOn(t, peer);
        speak(t, R.id.imMicrofone, "texto falado");
        expect("ctexto falado ");
    }

    @Test
    public void tecladoBottomBar() throws Exception {
        Teclado t = start(Teclado.class);
        t.findViewById(R.id.imMouse).performClick();
        assertEquals(EntradaBasica.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        assertFalse(t.isFinishing());
        bottomBarOf(t, peer);
    }

    @Test
    public void vozShowsTheSpeechAndSendsNothing() throws Exception {
        Voz v = start(Voz.class);
        speak(v, R.id.btFalar, "ola");
        assertEquals("Voc\u00ea disse: [ola]", ShadowToast.getTextOfLatestToast());
        expectNothing();
    }
}
