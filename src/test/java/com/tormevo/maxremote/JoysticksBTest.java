package com.tormevo.maxremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The N64, NES, PS and Saturn pads (plain and "b"): buttons, d-pad, sticks and tilt, against a loopback PC. */
@RunWith(RobolectricTestRunner.class)
public class JoysticksBTest {

    private static final Class<?>[] PADS = {JoystickN64.class, JoystickN64b.class, JoystickNes.class,
            JoystickNesb.class, JoystickPS.class, JoystickPSb.class, JoystickSaturn.class, JoystickSaturnb.class};

    /** Each button's view and the row of the teclas table it sends, the same on every pad that has it. */
    private static final int[][] BUTTONS = {
            {R.id.ivBotaoL2, 17}, {R.id.ivBotaoR2, 15}, {R.id.ivBotaoL1, 16}, {R.id.ivBotaoR1, 14},
            {R.id.ivBotaoY, 12}, {R.id.imBotaoX, 11}, {R.id.imBotaoC, 8}, {R.id.imBotaoZ, 13},
            {R.id.imBotaoB, 7}, {R.id.imBotaoA, 6}, {R.id.imBotaoPequenoL, 5}, {R.id.imBotaoPequenoR, 4}};

    /** Each directional control, its knob (0 for none) and its first row: up, down, left, right follow. */
    private static final int[][] DIRECTIONS = {
            {R.id.ivDirecional, 0, 0}, {R.id.imArgola, R.id.imCentro, 18}, {R.id.ImArgola2, R.id.ImCentro2, 22}};

    private final Context context = RuntimeEnvironment.getApplication();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        context.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit()
                .putBoolean("aceito_licenca", true).commit();
        peer = new LoopbackPeer().chosenBy(context);
        // The 26 rows DefaultKeysThread installs on first launch, with codes that tell them apart.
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
        // JoystickItemClickListener opens each pad with a plain Intent.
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
    private void expect(String what, String... commands) throws InterruptedException {
        Set<String> missing = new HashSet<>(Arrays.asList(commands));
        for (String got; !missing.isEmpty() && (got = peer.next(5000)) != null; ) {
            missing.remove(got);
        }
        assertTrue(what + " did not send " + missing, missing.isEmpty());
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
                String name = pad.getSimpleName() + " " + view.getResources().getResourceEntryName(button[0]);
                touch(view, MotionEvent.ACTION_DOWN, 5, 5);
                expect(name, "a" + code(button[1]));
                touch(view, MotionEvent.ACTION_UP, 5, 5);
                expect(name, "b" + code(button[1]));
                pressed++;
            }
            assertTrue(pad.getSimpleName(), pressed >= 4);
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void padsAndSticksHoldTheDirectionsUnderTheFingerAndReleaseThemOnLift() throws Exception {
        for (Class<?> pad : PADS) {
            ActivityController<? extends Activity> screen = open(pad);
            for (int[] control : DIRECTIONS) {
                View target = screen.get().findViewById(control[0]);
                if (target == null) {
                    continue;
                }
                String name = pad.getSimpleName() + " " + target.getResources().getResourceEntryName(control[0]);
                int up = control[2], down = up + 1, left = up + 2, right = up + 3;
                assertTrue(name + " is laid out", target.getWidth() > 30 && target.getHeight() > 30);
                View knob = control[1] == 0 ? null : screen.get().findViewById(control[1]);
                float knobX = knob == null ? 0 : knob.getX();
                float third = target.getWidth() / 3f;
                // Up-left holds up and left at once; sliding to plain up lets left go.
                touch(target, MotionEvent.ACTION_DOWN, 5, 5);
                expect(name, "a" + code(up), "a" + code(left));
                touch(target, MotionEvent.ACTION_MOVE, third * 1.5f, 5);
                expect(name, "b" + code(left));
                // Straight down swaps up for down; down-right adds right.
                touch(target, MotionEvent.ACTION_MOVE, third * 1.5f, third * 2.5f);
                expect(name, "b" + code(up), "a" + code(down));
                touch(target, MotionEvent.ACTION_MOVE, third * 2.5f, third * 2.5f);
                expect(name, "a" + code(right));
                touch(target, MotionEvent.ACTION_UP, third * 2.5f, third * 2.5f);
                expect(name, "b" + code(down), "b" + code(right));
                if (knob != null) {
                    assertEquals(name + " knob returns", knobX, knob.getX(), 0.01f);
                }
            }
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
            // A pause lets the sensor go; the resume takes it back while tilt mode is on.
            screen.pause();
            assertFalse(name, shadowOf(sensors).hasListener((SensorEventListener) screen.get()));
            screen.resume();
            assertTrue(name, shadowOf(sensors).hasListener((SensorEventListener) screen.get()));
            // x past 2 holds row 0; then y past -2 (x back to rest) lets it go and holds row 2.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {3f, 0f, 9f}).build());
            expect(name, "a" + code(0));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, -3f, 9f}).build());
            expect(name, "b" + code(0), "a" + code(2));
            // Switching off releases what tilt still holds and stops listening.
            touch(toggle, MotionEvent.ACTION_DOWN, 5, 5);
            expect(name, "b" + code(2));
            assertFalse(name, shadowOf(sensors).hasListener((SensorEventListener) screen.get()));
            screen.pause().stop().destroy();
        }
    }
}
