package com.tormevo.maxremote;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here, against a running PC stand-in (README):
 * mvn test -Dtest=AppStart -Dpc.port=8585 -Dpc.accept=true [-Dpc.command=notepad]
 * MainActivity opens the tutorial; with pc.accept=true, the user's word, its pages are read through
 * and the licence agreed to with its own buttons (without it the run ends there); the server is added by hand from the list's menu; the probe finds the PC and opens the main
 * menu, whose run-a-command tile sends the command. Surefire's default names leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String port = System.getProperty("pc.port", "8585");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        say("MainActivity started; next screen: " + next(app, 1000));
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class).setup().get();
        if (!Boolean.getBoolean("pc.accept")) {
            say("the licence agreement is not accepted: run again with -Dpc.accept=true to agree");
            return;
        }
        while (!tutorial.isFinishing()) {
            say("tutorial page " + Tutorial.pager.getCurrentItem());
            tutorial.findViewById(R.id.btTutorial2).performClick();
        }
        say("licence accepted");

        shadowOf(main).clickMenuItem(0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.etNomeRede)).setText("PC");
        ((EditText) form.findViewById(R.id.etEnderecoRede)).setText("127.0.0.1");
        ((EditText) form.findViewById(R.id.etPortaRede)).setText(port);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        say("servers: " + MainActivity.serverList);

        main.onPause();
        main.onResume();
        String screen = next(app, 15000);
        say("probe answered; next screen: " + screen);
        if (!MenuPrincipal.class.getName().equals(screen)) {
            throw new AssertionError("no reply from the PC stand-in on port " + port);
        }
        MenuPrincipal menu = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        menu.findViewById(R.id.imExecutar).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText(System.getProperty("pc.command", "notepad"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000);
        say("command sent: d" + System.getProperty("pc.command", "notepad"));
        menu.connection.close();
        main.onPause();
    }

    private static String next(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent.getComponent().getClassName();
            }
            Thread.sleep(100);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    private static void say(String line) {
        System.out.println("[app] " + line);
    }
}
