package com.tormevo.maxremote;

import static org.junit.Assert.assertEquals;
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
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The media remotes: Media, MediaClassic, MediaVLC and MediaYouTube. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(Media.class, MediaClassic.class, MediaVLC.class, MediaYouTube.class);

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        context.getSharedPreferences("maxRemote", 0).edit().putBoolean("aceito_licenca", true).commit();
        peer = new LoopbackPeer().chosenBy(context);
        // A speech recognizer is installed, so the screens wire their microphone.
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

    /** Clicks the view and expects these commands (a pair may leave in either order within a pass). */
    void click(Activity screen, int id, String... commands) throws InterruptedException {
        screen.findViewById(id).performClick();
        expect(commands);
    }

    void expect(String... commands) throws InterruptedException {
        List<String> got = new ArrayList<>();
        for (String ignored : commands) {
            got.add(peer.next(5000));
        }
        assertEquals(new HashSet<>(Arrays.asList(commands)), new HashSet<>(got));
        // The sender clears a slot just after its write: a new command set in that instant is lost.
        Thread.sleep(50);
    }

    void expectNothing() throws InterruptedException {
        assertEquals(null, peer.next(400));
    }

    @Test
    public void mediaButtonsSendTheirCodes() throws Exception {
        Media m = start(Media.class);
        int[] ids = {R.id.imVolumeMenos, R.id.imVolumeMudo, R.id.imVolumeMais, R.id.imanterior, R.id.implay,
                R.id.imProximo, R.id.imVoltar, R.id.imNormal, R.id.imAvancar, R.id.imStop, R.id.imRepetir,
                R.id.imAleatorio, R.id.imTelaCheia, R.id.imLegenda};
        for (int i = 0; i < ids.length; i++) {
            click(m, ids[i], "e" + (i + 1));
        }
    }

    @Test
    public void classicButtonsSendTheirKeys() throws Exception {
        MediaClassic m = start(MediaClassic.class);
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
        MediaVLC m = start(MediaVLC.class);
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
        MediaYouTube m = start(MediaYouTube.class);
        click(m, R.id.imVolumeMenos, "a40", "b40");
        click(m, R.id.imVolumeMudo, "a77", "b77");
        click(m, R.id.imVolumeMais, "a38", "b38");
        click(m, R.id.imanterior, "a08", "b08");
        click(m, R.id.implay, "a32", "b32");
        click(m, R.id.imProximo, "a35", "b35");
        click(m, R.id.imVoltar, "a37", "b37");
        click(m, R.id.imNormal, "a27", "b27");
        click(m, R.id.imAvancar, "a39", "b39");
        click(m, R.id.imRepetir, "e36");
        click(m, R.id.imTelaCheia, "a70", "b70");
        click(m, R.id.imFecharYouTube, "e35");
    }

    @Test
    public void voiceIsSentAsText() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            speak(start(screen), "tocar musica");
            expect("ctocar musica ");
        }
    }

    /** Clicks the microphone and answers the recognizer's request with one phrase. */
    void speak(Activity screen, String phrase) {
        screen.findViewById(R.id.imMicrofone).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(phrase)));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void hardwareKeysAndTypedText() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            typeOn(start(screen));
        }
    }

    /** Keys send "c" + char, Enter/Delete their a/b pair; text that repeats the last is skipped. */
    void typeOn(Activity s) throws InterruptedException {
        s.onKeyDown(KeyEvent.KEYCODE_X, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        expect("cx");
        s.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        expect("a10", "b10");
        s.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        expect("a08", "b08");
        long now = SystemClock.uptimeMillis();
        s.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 0, new KeyEvent(now, "ab", 0, 0));
        expect("cab");
        s.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 0, new KeyEvent(now, "abc", 0, 0));
        s.onKeyMultiple(KeyEvent.KEYCODE_UNKNOWN, 0, new KeyEvent(now, "z", 0, 0));
        expect("cz");
    }

    @Test
    public void bottomBar() throws Exception {
        for (Class<? extends Activity> screen : SCREENS) {
            bottomBarOf(start(screen));
        }
    }

    /** Keyboard toggle, mouse = EntradaBasica, PC app list = "d" + command, app list = the chosen screen. */
    void bottomBarOf(Activity s) throws InterruptedException {
        InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        s.findViewById(R.id.imTeclado).performClick();
        assertEquals(!shown, shadowOf(imm).isSoftInputVisible());
        s.findViewById(R.id.imMouse).performClick();
        assertEquals(EntradaBasica.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(R.id.imListaPC).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        expect("dcalc");
        s.findViewById(R.id.imListaPC).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        expectNothing();
        s.findViewById(R.id.imLista).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Slide.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
