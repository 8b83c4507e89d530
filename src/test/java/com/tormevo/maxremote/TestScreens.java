package com.tormevo.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the screen tests do alike: the licence, the main looper, touches, typing, speech, menus, the keys. */
final class TestScreens {

    private TestScreens() {
    }

    /**
     * One test of the remote screens: the licence accepted, a loopback PC chosen, speech recognition
     * at hand; the screens it started and the peer are closed after it.
     */
    static final class Session extends ExternalResource {
        final Context context = RuntimeEnvironment.getApplication();
        private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
        LoopbackPeer peer;

        @Override
        protected void before() throws IOException {
            acceptLicence(context);
            peer = new LoopbackPeer().chosenBy(context);
            addSpeechRecognizer(context);
        }

        @Override
        protected void after() {
            for (ActivityController<? extends Activity> c : controllers) {
                c.pause().stop().destroy();
            }
            try {
                peer.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        <T extends Activity> T start(Class<T> screen) {
            return started(screen).get();
        }

        <T extends Activity> ActivityController<T> started(Class<T> screen) {
            ActivityController<T> c = Robolectric.buildActivity(screen, new Intent(context, screen)).setup();
            controllers.add(c);
            return c;
        }
    }

    /** The licence accepted, as the first start's dialog leaves it; every screen checks it. */
    static void acceptLicence(Context context) {
        context.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit()
                .putBoolean("aceito_licenca", true).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One event with a finger at each x, y pair, pointer ids in order. */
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

    /** A speech recognizer is installed, so the screens wire their microphone. */
    static void addSpeechRecognizer(Context context) {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "test.voice";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
    }

    /** Clicks the microphone and answers the recognizer's request with one phrase; the screen stays resumed. */
    static void speak(Activity screen, int mic, String phrase) {
        screen.findViewById(mic).performClick();
        answer(screen, phrase);
        idle();
    }

    /** Answers the screen's request to the recognizer, which asks with a prompt text, with one phrase. */
    static void answer(Activity screen, String phrase) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertNotNull(asked.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
    }

    /**
     * Keys send "c" + char, Enter/Delete their a/b pair; text that repeats the last is skipped.
     * The events go to the screen as they do when no view of it takes them.
     */
    static void typeOn(Activity s, LoopbackPeer peer) throws InterruptedException {
        key(s, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        peer.expect("cx");
        key(s, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        peer.expect("a10", "b10");
        key(s, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        peer.expect("a08", "b08");
        long now = SystemClock.uptimeMillis();
        key(s, new KeyEvent(now, "ab", 0, 0));
        peer.expect("cab");
        key(s, new KeyEvent(now, "abc", 0, 0));
        peer.expectNothing();
        key(s, new KeyEvent(now, "z", 0, 0));
        peer.expect("cz");
        // A held key's repeats come as one event with no text: it goes on as that key, each time.
        KeyEvent repeated = new KeyEvent(now, now, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_X, 3);
        key(s, repeated);
        peer.expect("cx");
        key(s, repeated);
        peer.expect("cx");
    }

    private static void key(Activity s, KeyEvent event) {
        event.dispatch(s, null, s);
    }

    /**
     * The bottom bar of the input screens: keyboard toggle, PC app list = "d" + command, app list = the
     * chosen screen in place of this one.
     */
    static void bottomBarOf(Activity s, LoopbackPeer peer) throws InterruptedException {
        InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        s.findViewById(R.id.imTeclado).performClick();
        assertEquals(!shown, shadowOf(imm).isSoftInputVisible());
        s.findViewById(R.id.imListaPC).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        peer.expect("dcalc");
        s.findViewById(R.id.imListaPC).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        peer.expectNothing();
        s.findViewById(R.id.imLista).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        idle();
        assertEquals(Numpad.class.getName(), startedBy(s));
        assertTrue(s.isFinishing());
    }

    /** The class name of the screen the activity started last, or null. */
    static String startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Adds an entry through a launcher's add menu (name and description), as a user does. */
    static <T extends Activity> T addThroughMenu(Class<T> launcher, String name, String description) {
        T menu = Robolectric.buildActivity(launcher).setup().get();
        shadowOf(menu).clickMenuItem(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(description);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return menu;
    }

    /** Stores rows of the teclas table, one a code, as DefaultKeysThread does on the first start. */
    static void seedKeys(Context context, String[] names, String[] keys, String[] codes) {
        KeyDao dao = new KeyDao(context);
        dao.open();
        for (int i = 0; i < codes.length; i++) {
            RemoteSummary key = new RemoteSummary();
            key.setName(names[i]);
            key.setPath(keys[i]);
            key.setNote(codes[i]);
            dao.insert(key);
        }
        dao.close();
    }
}
