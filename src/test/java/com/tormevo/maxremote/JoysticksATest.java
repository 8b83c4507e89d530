package com.tormevo.maxremote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The eight-button and racing pads: buttons, d-pad or stick, and tilt, each against a loopback PC. */
@RunWith(RobolectricTestRunner.class)
public class JoysticksATest {

    private static final Class<?>[] PADS = {Joystick8Botoes.class, Joystick8Botoes2.class,
            Joystick8Botoesb.class, JoystickCorrida.class, JoystickCorrida2.class, JoystickCorridab.class,
            JoystickCorridab2.class};

    /** Each button's view and the row of the teclas table it sends, the same on every pad that has it. */
    private static final int[][] BUTTONS = {
            {R.id.ivBotaoL2, 17}, {R.id.ivBotaoR2, 15}, {R.id.ivBotaoL1, 16}, {R.id.ivBotaoR1, 14},
            {R.id.ivBotaoY, 12}, {R.id.imBotaoX, 11}, {R.id.imBotaoC, 8}, {R.id.imBotaoW, 10},
            {R.id.imBotaoD, 9}, {R.id.imBotaoZ, 13}, {R.id.imBotaoB, 7}, {R.id.imBotaoA, 6},
            {R.id.imBotaoPequenoL, 5}, {R.id.imBotaoPequenoR, 4}};

    private final Context context = RuntimeEnvironment.getApplication();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        context.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit()
                .putBoolean("aceito_licenca", true).commit();
        peer = new LoopbackPeer().chosenBy(context);
        // The 26 rows DefaultKeysThread installs on first launch, with names, keys and codes that differ.
        KeyDao keys = new KeyDao(context);
        keys.open();
        for (int i = 0; i < 26; i++) {
            RemoteSummary key = new RemoteSummary();
            key.setName("Botao " + i);
            key.setPath("Tecla " + i);
            key.setNote(code(i));
            keys.insert(key);
        }
        keys.close();
    }

    @After
    public void tearDown() throws Exception {
        peer.close();
    }

    private static String code(int row) {
        return String.valueOf(200 + row);
    }

    private ActivityController<? extends Activity> open(Class<?> pad) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) pad;
        // JoystickItemClickListener opens every pad with a plain Intent.
        ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(type, new Intent(context, type)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits for all the commands, in any order: slots set together leave in Comunica's slot order. */
    private void expect(String pad, String... commands) throws InterruptedException {
        Set<String> missing = new HashSet<>(Arrays.asList(commands));
        for (String got; !missing.isEmpty() && (got = peer.next(5000)) != null; ) {
            missing.remove(got);
        }
        assertTrue(pad + " did not send " + missing, missing.isEmpty());
    }

    @Test
    public void everyButtonSendsItsStoredCodeOnPressAndRelease() throws Exception {
        for (Class<?> pad : PADS) {
            ActivityController<? extends Activity> screen = open(pad);
            int pressed = 0;
            for (int[] button : BUTTONS) {
                View view = screen.get().findViewById(button[0]);
                if (view == null) {
                    continue;
                }
                touch(view, MotionEvent.ACTION_DOWN, 5, 5);
                expect(pad.getSimpleName(), "a" + code(button[1]));
                // The pressed look shows on the button touched, and only while it is held.
                assertNotNull(pad.getSimpleName() + " " + button[1], view.getBackground());
                touch(view, MotionEvent.ACTION_UP, 5, 5);
                expect(pad.getSimpleName(), "b" + code(button[1]));
                assertNull(pad.getSimpleName() + " " + button[1], view.getBackground());
                pressed++;
            }
            assertTrue(pad.getSimpleName(), pressed >= 13);
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void padAndStickHoldTheDirectionsUnderTheFingerAndReleaseThemOnLift() throws Exception {
        for (Class<?> pad : PADS) {
            ActivityController<? extends Activity> screen = open(pad);
            View dpad = screen.get().findViewById(R.id.ivDirecional);
            // Pads with a d-pad send rows 0-3 (up, down, left, right); the stick pads send rows 18-21.
            int base = dpad != null ? 0 : 18;
            View target = dpad != null ? dpad : screen.get().findViewById(R.id.imArgola);
            String name = pad.getSimpleName();
            assertTrue(name + " is laid out", target.getWidth() > 30 && target.getHeight() > 30);
            float third = target.getWidth() / 3f;
            // Up-left holds up and left at once.
            touch(target, MotionEvent.ACTION_DOWN, 5, 5);
            expect(name, "a" + code(base), "a" + code(base + 2));
            // Sliding to plain up lets left go and keeps up held.
            touch(target, MotionEvent.ACTION_MOVE, third * 1.5f, 5);
            expect(name, "b" + code(base + 2));
            // Sliding on to up-right adds right; lifting lets both go.
            touch(target, MotionEvent.ACTION_MOVE, third * 2.5f, 5);
            expect(name, "a" + code(base + 3));
            touch(target, MotionEvent.ACTION_UP, third * 2.5f, 5);
            expect(name, "b" + code(base), "b" + code(base + 3));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void tiltSteersOnlyWhileTheAccelerometerIsOn() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        for (Class<?> pad : PADS) {
            ActivityController<? extends Activity> screen = open(pad);
            SensorManager sensors = (SensorManager) screen.get().getSystemService(Context.SENSOR_SERVICE);
            shadowOf(sensors).addSensor(accelerometer);
            String name = pad.getSimpleName();
            View toggle = screen.get().findViewById(R.id.imBotaoMeio);
            touch(toggle, MotionEvent.ACTION_DOWN, 5, 5);
            touch(toggle, MotionEvent.ACTION_UP, 5, 5);
            assertTrue(name, shadowOf(sensors).hasListener((SensorEventListener) screen.get()));
            // Past 2 on x holds row 0; inside the dead zone on x and past -2 on y lets it go and holds row 2.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {3f, 0f, 9f}).build());
            expect(name, "a" + code(0));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, -3f, 9f}).build());
            expect(name, "b" + code(0), "a" + code(2));
            // Switching off releases what tilt still holds and stops listening; a pause keeps it off.
            touch(toggle, MotionEvent.ACTION_DOWN, 5, 5);
            expect(name, "b" + code(2));
            screen.pause().resume();
            assertTrue(name, !shadowOf(sensors).hasListener((SensorEventListener) screen.get()));
            screen.pause().stop().destroy();
        }
    }
}
