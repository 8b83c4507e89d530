package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.idle;
import static com.tormevo.maxremote.TestScreens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.MotionEvent;
import android.view.View;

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

/** Every built-in game pad: buttons, d-pads and sticks, and tilt, each against a loopback PC. */
@RunWith(RobolectricTestRunner.class)
public class PadsTest {

    /** Each pad, how many of BUTTONS it has and how many of DIRECTIONS. */
    private static final Object[][] PADS = {
            {Joystick8Botoes.class, 14, 1}, {Joystick8Botoes2.class, 14, 1}, {Joystick8Botoesb.class, 14, 1},
            {JoystickCorrida.class, 13, 1}, {JoystickCorrida2.class, 13, 1}, {JoystickCorridab.class, 13, 1},
            {JoystickCorridab2.class, 13, 1}, {JoystickN64.class, 7, 2}, {JoystickN64b.class, 7, 2},
            {JoystickNes.class, 4, 1}, {JoystickNesb.class, 4, 1}, {JoystickPS.class, 10, 3},
            {JoystickPSb.class, 10, 3}, {JoystickSaturn.class, 12, 1}, {JoystickSaturnb.class, 12, 1},
            {JoystickSnes.class, 10, 1}, {JoystickSnesb.class, 10, 1}, {JoystickTiro.class, 13, 1},
            {JoystickTiro2.class, 13, 1}, {JoystickTirob.class, 13, 1}, {JoystickTirob2.class, 13, 1}};

    /** Each button's view and the row of the teclas table it sends, the same on every pad that has it. */
    private static final int[][] BUTTONS = {
            {R.id.ivBotaoL2, 17}, {R.id.ivBotaoR2, 15}, {R.id.ivBotaoL1, 16}, {R.id.ivBotaoR1, 14},
            {R.id.ivBotaoY, 12}, {R.id.imBotaoX, 11}, {R.id.imBotaoC, 8}, {R.id.imBotaoW, 10},
            {R.id.imBotaoD, 9}, {R.id.imBotaoZ, 13}, {R.id.imBotaoB, 7}, {R.id.imBotaoA, 6},
            {R.id.imBotaoPequenoL, 5}, {R.id.imBotaoPequenoR, 4}};

    /** Each directional control, its knob (0 for none) and its first row: up, down, left, right follow. */
    private static final int[][] DIRECTIONS = {
            {R.id.ivDirecional, 0, 0}, {R.id.imArgola, R.id.imCentro, 18}, {R.id.ImArgola2, R.id.ImCentro2, 22}};

    private final Context context = RuntimeEnvironment.getApplication();
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        TestScreens.acceptLicence(context);
        peer = new LoopbackPeer().chosenBy(context);
        // The 26 rows DefaultKeysThread installs on first launch, with names, keys and codes that differ.
        String[] names = new String[26], keys = new String[26], codes = new String[26];
        for (int i = 0; i < 26; i++) {
            names[i] = "Botao " + i;
            keys[i] = "Tecla " + i;
            codes[i] = code(i);
        }
        TestScreens.seedKeys(context, names, keys, codes);
    }

    @After
    public void tearDown() throws Exception {
        peer.close();
    }

    private static String code(int row) {
        return String.valueOf(200 + row);
    }

    private ActivityController<? extends Activity> open(Object[] pad) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) pad[0];
        // JoystickItemClickListener opens every pad with a plain Intent.
        ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(type, new Intent(context, type)).setup();
        idle();
        return screen;
    }

    private static String name(Object[] pad) {
        return ((Class<?>) pad[0]).getSimpleName();
    }

    private static String name(Object[] pad, View view) {
        return name(pad) + " " + view.getResources().getResourceEntryName(view.getId());
    }

    @Test
    public void everyButtonSendsItsStoredCodeOnPressAndRelease() throws Exception {
        for (Object[] pad : PADS) {
            ActivityController<? extends Activity> screen = open(pad);
            int pressed = 0;
            View held = null;
            for (int[] button : BUTTONS) {
                View view = screen.get().findViewById(button[0]);
                if (view == null) {
                    continue;
                }
                String name = name(pad, view);
                touch(view, MotionEvent.ACTION_DOWN, 5, 5);
                peer.awaitsAll(name, "a" + code(button[1]));
                // The pressed look shows on the button touched, and only while it is held.
                assertNotNull(name, view.getBackground());
                touch(view, MotionEvent.ACTION_UP, 5, 5);
                peer.awaitsAll(name, "b" + code(button[1]));
                assertNull(name, view.getBackground());
                // A cancelled touch, as when a parent takes the gesture, lets the key go as well.
                touch(view, MotionEvent.ACTION_DOWN, 5, 5);
                touch(view, MotionEvent.ACTION_CANCEL, 5, 5);
                peer.awaitsAll(name, "a" + code(button[1]), "b" + code(button[1]));
                assertNull(name, view.getBackground());
                held = view;
                pressed++;
            }
            assertEquals(name(pad), pad[1], pressed);
            // Leaving while a finger still holds a button cancels that touch after the connection is gone.
            int[] at = new int[2];
            held.getLocationInWindow(at);
            screen.get().getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void padsAndSticksHoldTheDirectionsUnderTheFingerAndReleaseThemOnLift() throws Exception {
        for (Object[] pad : PADS) {
            ActivityController<? extends Activity> screen = open(pad);
            int controls = 0;
            for (int[] control : DIRECTIONS) {
                View target = screen.get().findViewById(control[0]);
                if (target == null) {
                    continue;
                }
                String name = name(pad, target);
                int up = control[2], down = up + 1, left = up + 2, right = up + 3;
                assertTrue(name + " is laid out", target.getWidth() > 30 && target.getHeight() > 30);
                View knob = control[1] == 0 ? null : screen.get().findViewById(control[1]);
                float knobX = knob == null ? 0 : knob.getX();
                float third = target.getWidth() / 3f;
                // Up-left holds up and left at once; sliding to plain up lets left go, to up-right adds right.
                touch(target, MotionEvent.ACTION_DOWN, 5, 5);
                peer.awaitsAll(name, "a" + code(up), "a" + code(left));
                touch(target, MotionEvent.ACTION_MOVE, third * 1.5f, 5);
                peer.awaitsAll(name, "b" + code(left));
                touch(target, MotionEvent.ACTION_MOVE, third * 2.5f, 5);
                peer.awaitsAll(name, "a" + code(right));
                touch(target, MotionEvent.ACTION_MOVE, third * 1.5f, 5);
                peer.awaitsAll(name, "b" + code(right));
                // Straight down swaps up for down; down-right adds right; lifting lets both go.
                touch(target, MotionEvent.ACTION_MOVE, third * 1.5f, third * 2.5f);
                peer.awaitsAll(name, "b" + code(up), "a" + code(down));
                touch(target, MotionEvent.ACTION_MOVE, third * 2.5f, third * 2.5f);
                peer.awaitsAll(name, "a" + code(right));
                touch(target, MotionEvent.ACTION_UP, third * 2.5f, third * 2.5f);
                peer.awaitsAll(name, "b" + code(down), "b" + code(right));
                if (knob != null) {
                    assertEquals(name + " knob returns", knobX, knob.getX(), 0.01f);
                }
                controls++;
            }
            assertEquals(name(pad), pad[2], controls);
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void tiltSteersOnlyWhileTheAccelerometerIsOn() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        for (Object[] pad : PADS) {
            ActivityController<? extends Activity> screen = open(pad);
            SensorManager sensors = (SensorManager) screen.get().getSystemService(Context.SENSOR_SERVICE);
            shadowOf(sensors).addSensor(accelerometer);
            SensorEventListener listener = (SensorEventListener) screen.get();
            String name = name(pad);
            View toggle = screen.get().findViewById(R.id.imBotaoMeio);
            touch(toggle, MotionEvent.ACTION_DOWN, 5, 5);
            touch(toggle, MotionEvent.ACTION_UP, 5, 5);
            assertTrue(name, shadowOf(sensors).hasListener(listener));
            // A pause lets the sensor go; the resume takes it back while tilt mode is on.
            screen.pause();
            assertFalse(name, shadowOf(sensors).hasListener(listener));
            screen.resume();
            assertTrue(name, shadowOf(sensors).hasListener(listener));
            // x past 2 holds row 0; then y past -2 (x back inside the dead zone) lets it go and holds row 2.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {3f, 0f, 9f}).build());
            peer.awaitsAll(name, "a" + code(0));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, -3f, 9f}).build());
            peer.awaitsAll(name, "b" + code(0), "a" + code(2));
            // A pause lets go of what tilt holds; after the resume the next reading holds it again.
            screen.pause();
            peer.awaitsAll(name, "b" + code(2));
            screen.resume();
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, -3f, 9f}).build());
            peer.awaitsAll(name, "a" + code(2));
            // Switching off releases what tilt still holds and stops listening; a pause keeps it off.
            touch(toggle, MotionEvent.ACTION_DOWN, 5, 5);
            peer.awaitsAll(name, "b" + code(2));
            assertFalse(name, shadowOf(sensors).hasListener(listener));
            screen.pause().resume();
            assertFalse(name, shadowOf(sensors).hasListener(listener));
            screen.pause().stop().destroy();
        }
    }
}
