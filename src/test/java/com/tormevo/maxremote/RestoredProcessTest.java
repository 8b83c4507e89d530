/*
 * Builds the touchpad screen, EntradaBasica, as the first activity of the test's process, the case
 * where Android restores the app straight into that screen. After the licence step it is set up
 * through Robolectric, and the test checks that its touch area is in the layout and that it has
 * not asked to finish before its lifecycle is run to the end.
 */
package com.tormevo.maxremote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Android may restore the app's process straight into a screen: no MainActivity has run before it. */
@RunWith(RobolectricTestRunner.class)
public class RestoredProcessTest {

    @Test
    public void theTouchpadStartsFirstInAFreshProcess() {
        Context context = RuntimeEnvironment.getApplication();
        TestScreens.acceptLicence(context);
        ActivityController<EntradaBasica> touchpad = Robolectric.buildActivity(EntradaBasica.class).setup();
        assertNotNull(touchpad.get().findViewById(R.id.TelaEntradaBasica));
        assertFalse(touchpad.get().isFinishing());
        touchpad.pause().stop().destroy();
    }
}
