/*
 * Robolectric tests of MainActivity, the control screen for the slot picked on the device list,
 * reached through Screens.selectDevice. Its buttons send SMS commands to the slot's phone number,
 * which Screens.sent reads back from the shadow SmsManager. Relay and charge-status commands are
 * prefixed with the slot's password, while CHECK is sent bare. Other tests cover an empty number
 * or password, the preview confirmation, the first-start permission request, dialing, the settings
 * button and back.
 */
package com.example.ali.simotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Relay 2, status, check and call for the selected device. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Screens.sent checks every captured message against this destination.
     */
    private static final String SIM = "09120000002";

    /**
     * Clears the last captured SMS so that a null from Screens.sent means nothing was sent in the
     * current test.
     */
    @Before
    public void noSmsYet() {
        Screens.sms().clearLastSentTextMessageParams();
    }

    @Test
    public void relayAndStatusCarryThePasswordAndCheckDoesNot() {
        Screens.saveDevice(1, "Garden", "09120000001", "1111");
        Screens.saveDevice(2, "Well", SIM, "1234");
        MainActivity main = Screens.selectDevice(2);
        assertEquals("Well", ((TextView) main.findViewById(R.id.baner_main)).getText().toString());

        // The relay buttons act on touch, not click, so they get a down/up pair rather than a tap.
        Screens.touch(main.findViewById(R.id.relehON_BTN));
        // Password 1234 followed by R2ON gives 1234R2ON; OFF and CC follow the same pattern.
        assertEquals("1234R2ON", Screens.sent(SIM));
        Screens.touch(main.findViewById(R.id.relehOff_BTN));
        assertEquals("1234R2OFF", Screens.sent(SIM));
        Screens.tap(main.findViewById(R.id.sharzhStatus));
        assertEquals("1234CC", Screens.sent(SIM));
        Screens.tap(main.findViewById(R.id.vaziatDastgah_BTN));
        assertEquals("CHECK", Screens.sent(SIM));
    }

    @Test
    public void anEmptyNumberOrPasswordSendsNothing() {
        // With an empty SIM number, the relay gets the missing-number toast, and call neither
        // sends an SMS nor starts an activity.
        Screens.saveDevice(1, "Garden", "", "1234");
        MainActivity main = Screens.selectDevice(1);
        Screens.touch(main.findViewById(R.id.relehON_BTN));
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        Screens.tap(main.findViewById(R.id.call_BTN));
        assertNull(Screens.sent(""));
        assertNull(Screens.opened(main));

        // Saving slot 1 again replaces its keys, and a fresh selection picks up the empty
        // password.
        Screens.saveDevice(1, "Garden", SIM, "");
        main = Screens.selectDevice(1);
        Screens.tap(main.findViewById(R.id.sharzhStatus));
        assertEquals("لطفاً کلمه عبور دستگاه را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.sent(SIM));
        Screens.tap(main.findViewById(R.id.vaziatDastgah_BTN));
        // CHECK still goes out with no password, since it carries none.
        assertEquals("CHECK", Screens.sent(SIM));
    }

    @Test
    public void withPreviewOnNothingGoesBeforeYes() {
        Screens.saveDevice(3, "Well", SIM, "1234");
        // The per-slot preview flag makes each send wait for the confirm dialog's yes.
        Screens.prefs().edit().putBoolean("Pishnamaiesh_3_SMS", true).commit();
        MainActivity main = Screens.selectDevice(3);

        Screens.touch(main.findViewById(R.id.relehOff_BTN));
        assertNull(Screens.sent(SIM));
        Screens.yes();
        assertEquals("1234R2OFF", Screens.sent(SIM));

        Screens.tap(main.findViewById(R.id.vaziatDastgah_BTN));
        Screens.yes();
        assertEquals("CHECK", Screens.sent(SIM));
    }

    /** A request made while another is pending is dropped, so calls and SMS go in one request. */
    @Test
    public void aFirstStartAsksForCallsAndSmsInOneRequest() {
        // Each screen is started without granted permissions, and its last request must hold both
        // CALL_PHONE and SEND_SMS.
        for (Class<? extends Activity> screen : Arrays.asList(
                MainActivity.class, SettingremoteActivity.class, MoresettingActivity.class)) {
            assertTrue(screen.getSimpleName(), Screens.firstStartAsksFor(screen).containsAll(
                    Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)));
        }
    }

    @Test
    public void callDialsTheSimGearOpensSettingsAndBackGoesToTheList() {
        Screens.saveDevice(4, "Well", SIM, "1234");
        MainActivity main = Screens.selectDevice(4);

        Screens.tap(main.findViewById(R.id.call_BTN));
        // The call button starts ACTION_CALL with a tel: URI built from the slot's SIM number;
        // Screens.start granted CALL_PHONE beforehand.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + SIM, call.getDataString());

        Screens.tap(main.findViewById(R.id.tanzimat_BTN));
        assertEquals(SettingActivity.class, Screens.opened(main));

        // A new MainActivity is selected so the back check starts from a screen with no other
        // started intent pending.
        main = Screens.selectDevice(4);
        main.onBackPressed();
        assertEquals(Select2Activity.class, Screens.opened(main));
        assertTrue(main.isFinishing());
    }
}
