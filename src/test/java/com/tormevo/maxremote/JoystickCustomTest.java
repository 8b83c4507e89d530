package com.tormevo.maxremote;

import static com.tormevo.maxremote.TestScreens.addThroughMenu;
import static com.tormevo.maxremote.TestScreens.idle;
import static com.tormevo.maxremote.TestScreens.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.tormevo.maxremote.data.JoystickDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** The joystick menu, ConfigurarJoysticks, the custom joystick editor and the custom pad. */
@RunWith(RobolectricTestRunner.class)
public class JoystickCustomTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new peer for each test, on its own free loopback port, so commands left over from one test
     * never reach the next.
     */
    private LoopbackPeer peer;

    @Before
    public void setUp() throws Exception {
        TestScreens.acceptLicence(context);
        // The first-use hints of the menu and of the editor are dismissed, but in the hint test.
        context.getSharedPreferences("maxremote", Context.MODE_PRIVATE).edit()
                .putInt("exibirmensagemjoystickpersonalizado", 1)
                .putInt("exibirmensagempersonalizarjoystick", 1).commit();
        peer = new LoopbackPeer().chosenBy(context);
    }

    @After
    public void tearDown() throws Exception {
        // Closing both sockets ends the peer's accept and receive loops, so its port is free again
        // before the next test.
        peer.close();
    }

    /**
     * Sends one motion event at view-local coordinates and idles before returning, so each step of
     * a gesture is settled before the next step or the assertion.
     */
    private static void touch(View view, int action, float x, float y) {
        TestScreens.touch(view, action, x, y);
        idle();
    }

    /** Adds a joystick through the menu's add dialog; returns the screen it opens. */
    private Intent createJoystick(String name) {
        // getNextStartedActivity gives null when the add dialog refused the name, and the
        // empty-name test relies on that.
        return shadowOf(addThroughMenu(MenuJoysticks.class, name, "Teste")).getNextStartedActivity();
    }

    /**
     * Returns setting1 and setting2 of the joystick stored under this name, or null when
     * findIdByName gives -1. The editor test compares this pair with button A's position, so it
     * tracks where A was last put.
     */
    private int[] stored(String name) {
        JoystickDao dao = new JoystickDao(context);
        dao.open();
        long id = dao.findIdByName(name, name);
        int[] xy = id == -1 ? null : new int[] {
                dao.findById((int) id).getSetting1(), dao.findById((int) id).getSetting2() };
        dao.close();
        return xy;
    }

    /** The 26 default keys, as MainActivity's first start stores them. */
    private void defaultKeys() {
        // Hands the three parallel resource arrays (button names, initial keys, initial codes) to
        // seedKeys, so the pad's buttons have codes to send.
        Resources res = context.getResources();
        TestScreens.seedKeys(context, res.getStringArray(R.array.nomes_botoes),
                res.getStringArray(R.array.teclas_iniciais), res.getStringArray(R.array.codigos_iniciais));
    }

    @Test
    public void menuListsSavedJoysticksFirstAndOpensTheTappedPad() {
        // Adding through the menu opens PersonalizarJoystick and records the new row's id in the
        // static lastSelectedId.
        Intent editor = createJoystick("Meu");
        assertEquals(PersonalizarJoystick.class.getName(), editor.getComponent().getClassName());
        long id = MenuJoysticks.lastSelectedId;
        assertTrue(id > 0);

        MenuJoysticks menu = Robolectric.buildActivity(MenuJoysticks.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        String[] builtIn = context.getResources().getStringArray(R.array.lista_controles);
        // The saved joysticks come before the 21 built-in layouts, so one saved joystick makes 22
        // rows, with "Meu" at position 0 and the first built-in layout at 1.
        assertEquals(21, builtIn.length);
        assertEquals(1 + builtIn.length, list.getAdapter().getCount());
        assertEquals("Meu", ((Map<?, ?>) list.getAdapter().getItem(0)).get("Joystick"));
        assertEquals(builtIn[0], ((Map<?, ?>) list.getAdapter().getItem(1)).get("Joystick"));

        // Reset to -1 so that the next check proves the tap itself set lastSelectedId, not the
        // earlier add.
        MenuJoysticks.lastSelectedId = -1;
        shadowOf(list).performItemClick(0);
        assertEquals(JoystickPersonalizado.class.getName(), startedBy(menu));
        assertEquals(id, MenuJoysticks.lastSelectedId);
        // With one saved row ahead of them, built-in positions are shifted by one: position 1 is
        // the first layout and position 21 the last.
        shadowOf(list).performItemClick(1);
        assertEquals(JoystickNes.class.getName(), startedBy(menu));
        shadowOf(list).performItemClick(21);
        assertEquals(JoystickCorridab2.class.getName(), startedBy(menu));
    }

    @Test
    public void anEmptyNameIsRefusedWithItsMessage() {
        // An empty name starts no activity, shows msg_vazio as a toast and leaves no row under
        // that name.
        assertNull(createJoystick(""));
        assertEquals(context.getString(R.string.msg_vazio), ShadowToast.getTextOfLatestToast());
        assertNull(stored(""));
    }

    @Test
    public void theMenuHintShowsUntilTheUserAsksNotToSeeItAgain() {
        // Setting the flag back to 0 makes the menu hint appear, in this test only.
        context.getSharedPreferences("maxremote", Context.MODE_PRIVATE).edit()
                .putInt("exibirmensagemjoystickpersonalizado", 0).commit();
        Robolectric.buildActivity(MenuJoysticks.class).setup();
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        // The positive button closes the hint but keeps it enabled, so the next build shows a new
        // dialog.
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Robolectric.buildActivity(MenuJoysticks.class).setup();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(hint, again);
        // The neutral button turns the hint off: the third build opens no dialog, so the latest
        // one is still this one.
        again.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Robolectric.buildActivity(MenuJoysticks.class).setup();
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void longPressOnACustomJoystickOffersEditAndDelete() {
        createJoystick("Meu");
        MenuJoysticks menu = Robolectric.buildActivity(MenuJoysticks.class).setup().get();
        ListView list = menu.findViewById(R.id.list);
        // Position 0 is the saved joystick; in the dialog its long press opens, item 0 reopens the
        // editor and item 1 deletes the joystick.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(PersonalizarJoystick.class.getName(), startedBy(menu));

        menu = Robolectric.buildActivity(MenuJoysticks.class).setup().get();
        list = menu.findViewById(R.id.list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // After the delete, the row is gone and only the 21 built-in layouts remain in the list.
        assertNull(stored("Meu"));
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void configurarJoysticksListsTheLayoutsAndOpensTheSnesPad() {
        ConfigurarJoysticks screen = Robolectric.buildActivity(ConfigurarJoysticks.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // 17 layouts are listed; row 0's Componentes text counts its buttons, directionals and
        // analog sticks. Tapping row 1 starts nothing, while row 0 opens JoystickSnes.
        assertEquals(17, list.getAdapter().getCount());
        assertEquals("4 botões, 1 direcional, 0 analógicos",
                ((Map<?, ?>) list.getAdapter().getItem(0)).get("Componentes"));
        shadowOf(list).performItemClick(1);
        assertNull(startedBy(screen));
        shadowOf(list).performItemClick(0);
        assertEquals(JoystickSnes.class.getName(), startedBy(screen));
    }

    @Test
    public void theEditorRestoresDragsAndHidesControlsAndStoresThem() throws Exception {
        Intent intent = createJoystick("Meu");
        // The intent from createJoystick carries the new joystick into the editor, where button A
        // starts INVISIBLE.
        PersonalizarJoystick editor = Robolectric.buildActivity(PersonalizarJoystick.class, intent).setup().get();
        assertEquals(View.INVISIBLE, editor.aButton.getVisibility());

        // Tapping the background offers the hidden controls; the first is button A.
        editor.layout.performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // Showing A hides the hints view and stores A at 0, 0.
        assertEquals(View.VISIBLE, editor.aButton.getVisibility());
        assertEquals(View.GONE, editor.hintsView.getVisibility());
        assertEquals(Arrays.toString(new int[] {0, 0}), Arrays.toString(stored("Meu")));

        // The drag presses at A's centre, moves 20 right and 10 down, and lifts; A's x must shift
        // by 20 (within 0.5), and the stored pair must equal its x and y cut to ints.
        View a = editor.aButton;
        float x = a.getX();
        touch(a, MotionEvent.ACTION_DOWN, a.getWidth() / 2, a.getHeight() / 2);
        touch(a, MotionEvent.ACTION_MOVE, a.getWidth() / 2 + 20, a.getHeight() / 2 + 10);
        touch(a, MotionEvent.ACTION_UP, a.getWidth() / 2, a.getHeight() / 2);
        assertEquals(x + 20, a.getX(), 0.5);
        assertEquals(Arrays.toString(new int[] {(int) a.getX(), (int) a.getY()}),
                Arrays.toString(stored("Meu")));

        Thread.sleep(300); // a press within 250 ms of the last one is a double tap
        // One tap leaves A visible; a second tap straight after it is a double tap, which sets A
        // to GONE and stores -50, -50, the same pair customPad gives controls it leaves out.
        touch(a, MotionEvent.ACTION_DOWN, 1, 1);
        touch(a, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.VISIBLE, a.getVisibility());
        touch(a, MotionEvent.ACTION_DOWN, 1, 1);
        touch(a, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.GONE, a.getVisibility());
        assertEquals(Arrays.toString(new int[] {-50, -50}), Arrays.toString(stored("Meu")));
    }

    /** A stored joystick with only button A placed, at 30, 40, and the default keys. */
    private ActivityController<JoystickPersonalizado> customPad() {
        defaultKeys();
        createJoystick("Meu");
        JoystickDao dao = new JoystickDao(context);
        dao.open();
        // Every listed control is put at -50, -50, so that only a and dr get real positions below.
        for (String key : new String[] {"b", "c", "d", "w", "x", "y", "z", "st", "sl", "an", "an2", "t",
                "r1", "r2", "l1", "l2", "n"}) {
            dao.updatePosition((int) MenuJoysticks.lastSelectedId, key, -50, -50);
        }
        dao.updatePosition((int) MenuJoysticks.lastSelectedId, "a", 30, 40);
        dao.updatePosition((int) MenuJoysticks.lastSelectedId, "dr", 100, 100);
        dao.close();
        return Robolectric.buildActivity(JoystickPersonalizado.class,
                new Intent(context, JoystickPersonalizado.class)).setup();
    }

    @Test
    public void theCustomPadPlacesSavedButtonsAndSendsTheirKeys() throws Exception {
        ActivityController<JoystickPersonalizado> controller = customPad();
        JoystickPersonalizado pad = controller.get();
        // A sits exactly at its stored 30, 40, while B, stored at -50, -50, stays INVISIBLE.
        assertEquals(View.VISIBLE, pad.imBotaoA.getVisibility());
        assertEquals(30f, pad.imBotaoA.getX(), 0f);
        assertEquals(40f, pad.imBotaoA.getY(), 0f);
        assertEquals(View.INVISIBLE, pad.imBotaoB.getVisibility());

        // Button A holds key slot 6, whose default code is 90 (Z).
        touch(pad.imBotaoA, MotionEvent.ACTION_DOWN, 5, 5);
        // awaits skips any other commands and pauses after the match, so the release below is not
        // set while the press is still in the sender's slot.
        assertTrue(peer.awaits("a90", 5000));
        touch(pad.imBotaoA, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(peer.awaits("b90", 5000));
        // Takes the pad through the rest of its lifecycle before tearDown closes the peer.
        controller.pause().stop().destroy();
    }

    @Test
    public void theDpadPressesAndReleasesOnlyWhenItsCellChanges() throws Exception {
        ActivityController<JoystickPersonalizado> controller = customPad();
        View dpad = controller.get().ivDirecional;
        // A width above zero shows the dpad was laid out, so the coordinates below land inside it.
        int side = dpad.getWidth();
        assertTrue(side > 0);
        // A press at the top centre sends a38. Moving to side/2+1, 3 keeps the same cell and sends
        // nothing. The move to the right edge's middle changes cell: it releases 38 and presses
        // 39, in either order. Lifting then gives b39 as the very next command.
        touch(dpad, MotionEvent.ACTION_DOWN, side / 2, 2);
        assertTrue(peer.awaits("a38", 5000));
        touch(dpad, MotionEvent.ACTION_MOVE, side / 2 + 1, 3);
        touch(dpad, MotionEvent.ACTION_MOVE, side - 2, side / 2);
        peer.expect("b38", "a39");
        touch(dpad, MotionEvent.ACTION_UP, side - 2, side / 2);
        assertEquals("b39", peer.next(5000));
        controller.pause().stop().destroy();
    }

    @Test
    public void tiltPressesKeysWhileOnAndTurningItOffReleasesThem() throws Exception {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager gets an accelerometer before the pad is built, so the pad can
        // register a listener on it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<JoystickPersonalizado> controller = customPad();
        JoystickPersonalizado pad = controller.get();
        // Each press on imBotaoMeio toggles tilt: the first press shows ativa_acelerometro, the
        // second desativa_acelerometro.
        touch(pad.imBotaoMeio, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(context.getString(R.string.ativa_acelerometro), ShadowToast.getTextOfLatestToast());
        // An x reading of 2.5 makes the pad press 38 while tilt is on; turning tilt off then
        // releases it as b38.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {2.5f, 0f, 0f}).build());
        assertTrue(peer.awaits("a38", 5000));
        touch(pad.imBotaoMeio, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(peer.awaits("b38", 5000));
        assertEquals(context.getString(R.string.desativa_acelerometro), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }
}
