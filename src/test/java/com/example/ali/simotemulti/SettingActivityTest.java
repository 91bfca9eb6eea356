/*
 * Robolectric tests that drive device 2's settings screen, its password-change screen and its
 * phone-number and remote screen, and check two things: the SMS command texts sent to device 2's
 * SIM number and the preference keys saved for slot 2. Before every test, two devices are saved.
 * Most tests reach the settings through the main screen's gear via settings(); others set flag2
 * and start a screen directly. Most expected commands are the device password, a command code and
 * an argument, such as "1234" + "CF" + "5". Reads of slot 1's keys show that actions on device 2
 * leave device 1 untouched.
 */
package com.example.ali.simotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Device settings, changing the device password, phone numbers and remotes. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Device 1's number is only read back, to show slot 1 is unchanged; SIM is device 2's number
     * and the address every expected SMS is checked against.
     */
    private static final String SIM1 = "09120000001";
    private static final String SIM = "09120000002";

    /**
     * Clearing the sent-SMS record first means a null from Screens.sent(SIM) shows this test sent
     * nothing; device 2's password "1234" is the prefix of the expected commands.
     */
    @Before
    public void twoDevicesTheSecondSelected() {
        Screens.sms().clearLastSentTextMessageParams();
        Screens.saveDevice(1, "Garden", SIM1, "1111");
        Screens.saveDevice(2, "Well", SIM, "1234");
    }

    /** Device 2's settings, opened from its control screen's gear. */
    private static SettingActivity settings() {
        // Device 2 is selected before the gear is tapped, and the assertions then expect the
        // settings screen to show and write the keys ending in 2.
        MainActivity main = Screens.selectDevice(2);
        Screens.tap(main.findViewById(R.id.tanzimat_BTN));
        return (SettingActivity) Screens.next(main);
    }

    /**
     * setText fires the field's text watchers as typing would, which the tests rely on where
     * values are expected saved without pressing a button.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void theSlotIsShownAndTypedValuesAreSavedToIt() {
        SettingActivity settings = settings();
        EditText number = settings.findViewById(R.id.shomaresimkart_ETX);
        EditText password = settings.findViewById(R.id.ramzOborDastgah_ETX);
        assertEquals(SIM, number.getText().toString());
        assertEquals("1234", password.getText().toString());

        // No button is pressed after these edits, yet phone2 and Password2 are expected to hold
        // the new values, so the screen saves on each text change.
        number.setText("09127777777");
        password.setText("4321");
        assertEquals("09127777777", Screens.prefs().getString("phone2", null));
        assertEquals("4321", Screens.prefs().getString("Password2", null));

        // Clearing empties the field, and phone2 is expected to read "" rather than be removed,
        // since the lookup default is null.
        Screens.tap(settings.findViewById(R.id.clear_BTN));
        assertEquals("", number.getText().toString());
        assertEquals("", Screens.prefs().getString("phone2", null));

        // Pressing and holding the eye shows the password: ACTION_DOWN is expected to set
        // TYPE_NULL, and ACTION_UP to restore the numeric password type.
        View eye = settings.findViewById(R.id.eye_BTN);
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(InputType.TYPE_NULL, password.getInputType());
        eye.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, password.getInputType());
        // After all these edits to slot 2, slot 1's number is still SIM1.
        assertEquals(SIM1, Screens.prefs().getString("phone1", null));
    }

    @Test
    public void theChargeFormulaIsSentAndSavedAndAnEmptyOneClearedAfterYes() {
        SettingActivity settings = settings();
        type(settings, R.id.formolSharzh_EXT, "5");
        Screens.touch(settings.findViewById(R.id.formolSharzh_BTN));
        // The expected command is password, "CF" and the formula: "1234" + "CF" + "5"; the formula
        // is also kept under formolControlSharzh2.
        assertEquals("1234CF5", Screens.sent(SIM));
        assertEquals("5", Screens.prefs().getString("formolControlSharzh2", null));

        // The record is cleared so the null check that follows shows an empty formula sends
        // nothing before confirmation.
        Screens.sms().clearLastSentTextMessageParams();
        type(settings, R.id.formolSharzh_EXT, "");
        Screens.touch(settings.findViewById(R.id.formolSharzh_BTN));
        assertNull(Screens.sent(SIM));
        assertEquals("5", Screens.prefs().getString("formolControlSharzh2", null));
        // Only after yes does the empty formula go out as a bare "1234CF" and the saved formula
        // become "".
        Screens.yes();
        assertEquals("1234CF", Screens.sent(SIM));
        assertEquals("", Screens.prefs().getString("formolControlSharzh2", null));
    }

    @Test
    public void directChargeSendsAcAndEveryButtonLeavesOtherSlotsAlone() {
        SettingActivity settings = settings();
        Screens.touch(settings.findViewById(R.id.formolVaRamzSharzh_BTN));
        // With the direct-charge field empty, a toast asks for the formula.
        assertEquals("لطفاً فرمول شارژ را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.formolVaRamzSharzh_EXT, "7");
        Screens.touch(settings.findViewById(R.id.formolVaRamzSharzh_BTN));
        // Direct charge uses the code "AC": "1234" + "AC" + "7".
        assertEquals("1234AC7", Screens.sent(SIM));
        assertEquals("1234", Screens.prefs().getString("PasswordApp1", null));

        // Screens.opened is compared with the class of the screen that each button starts.
        Screens.tap(settings.findViewById(R.id.tellVaRemote));
        assertEquals(SettingremoteActivity.class, Screens.opened(settings));
        Screens.tap(settings.findViewById(R.id.moreSetting_BTN));
        assertEquals(MoresettingActivity.class, Screens.opened(settings));
        assertEquals(SIM1, Screens.prefs().getString("phone1", null));
        assertEquals(SIM, Screens.prefs().getString("phone2", null));
    }

    @Test
    public void aMissingNumberOrAnEmptyOrShortPasswordSendsNothing() {
        SettingActivity settings = settings();
        type(settings, R.id.formolSharzh_EXT, "5");
        type(settings, R.id.ramzOborDastgah_ETX, "12");
        // With the formula set and a two-digit password, the too-short toast appears.
        Screens.touch(settings.findViewById(R.id.formolSharzh_BTN));
        assertEquals("کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.ramzOborDastgah_ETX, "");
        Screens.touch(settings.findViewById(R.id.formolSharzh_BTN));
        assertEquals("لطفاً کلمه عبور دستگاه را مشخص نمایید!", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.shomaresimkart_ETX, "");
        // The number and the password are both empty now, and the number's toast appears, so the
        // number is checked before the password.
        Screens.touch(settings.findViewById(R.id.formolSharzh_BTN));
        assertEquals("لطفاً شماره سیم کارت را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.sent(SIM));
    }

    @Test
    public void changePasswordSendsOldAndNewAndBackReturnsToTheControls() {
        SettingActivity settings = settings();
        Screens.touch(settings.findViewById(R.id.taghirRamz_BTN));
        Activity change = Screens.next(settings);
        assertTrue(change instanceof ChangepassActivity);

        type(change, R.id.afterPaa_EDT, "5678");
        type(change, R.id.confirmAfterPaa_EDT, "5678");
        Screens.touch(change.findViewById(R.id.changePass_BTN));
        // This command has its own form, "*" + old password + "*CP*" + new password, with the old
        // one taken from the saved Password2 "1234".
        assertEquals("*1234*CP*5678", Screens.sent(SIM));
        assertEquals("5678", Screens.prefs().getString("Password2", null));
        assertEquals("1111", Screens.prefs().getString("Password1", null));
        // The change screen closes itself after sending.
        assertTrue(change.isFinishing());

        // With the preview on, the new password is saved only once the SMS has gone.
        Screens.prefs().edit().putBoolean("Pishnamaiesh_2_SMS", true).commit();
        // Device 2 is still the selected slot, so the directly started screen works on slot 2.
        change = Screens.start(ChangepassActivity.class);
        type(change, R.id.afterPaa_EDT, "9012");
        type(change, R.id.confirmAfterPaa_EDT, "9012");
        Screens.touch(change.findViewById(R.id.changePass_BTN));
        assertEquals("5678", Screens.prefs().getString("Password2", null));
        Screens.yes();
        // The old password in this command is 5678, showing that the first change was saved.
        assertEquals("*5678*CP*9012", Screens.sent(SIM));
        assertEquals("9012", Screens.prefs().getString("Password2", null));

        // Back from settings is expected to open the main screen.
        settings.onBackPressed();
        assertEquals(MainActivity.class, Screens.opened(settings));
    }

    @Test
    public void changePasswordRefusesEmptyShortUnequalAndUnchanged() {
        // Setting flag2 makes a directly started screen act on slot 2, as the later checks on SIM
        // and Password2 expect.
        Screens.prefs().edit().putBoolean("flag2", true).commit();
        ChangepassActivity change = Screens.start(ChangepassActivity.class);
        // Each row holds a new password, its repeat and the expected toast: empty, fewer than 4
        // digits, a mismatch, and a password equal to the current "1234"; all rows run on the same
        // screen in turn.
        String[][] cases = {
                {"", "5678", "لطفاً رمز جدید را وارد نمایید!"},
                {"12", "12", "رمز جدید باید 4 رقمی باشد!"},
                {"5678", "5679", "رمز جدید با تکرار آن متفاوت است!"},
                {"1234", "1234", "رمز جدید با رمز قبلی یکسان است!"},
        };
        for (String[] c : cases) {
            type(change, R.id.afterPaa_EDT, c[0]);
            type(change, R.id.confirmAfterPaa_EDT, c[1]);
            Screens.touch(change.findViewById(R.id.changePass_BTN));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertNull(Screens.sent(SIM));
        // No refused attempt changes the saved password.
        assertEquals("1234", Screens.prefs().getString("Password2", null));
    }

    @Test
    public void numbersAreAddedAndDeletedInTheFormTheReportTogglePicks() {
        SettingActivity settings = settings();
        Screens.tap(settings.findViewById(R.id.tellVaRemote));
        Activity remote = Screens.next(settings);

        // With the phone field empty, adding is refused with a toast.
        Screens.touch(remote.findViewById(R.id.add_BTN));
        assertEquals("لطفاً شماره تلفن را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        type(remote, R.id.shomareTell_ETX, "09125555555");
        Screens.touch(remote.findViewById(R.id.add_BTN));
        // Add is "AD" + number and delete is "DN" + number, each after the password.
        assertEquals("1234AD09125555555", Screens.sent(SIM));
        Screens.touch(remote.findViewById(R.id.dell_BTN));
        assertEquals("1234DN09125555555", Screens.sent(SIM));

        // Turning the report toggle on saves gozarezhHazfEzafehShomareh_2 as true and puts a "C"
        // after the code, so AD becomes ADC and DN becomes DNC.
        Screens.tap(remote.findViewById(R.id.gozareshHazfEzafehTell_TGB));
        assertTrue(Screens.prefs().getBoolean("gozarezhHazfEzafehShomareh_2", false));
        Screens.touch(remote.findViewById(R.id.add_BTN));
        assertEquals("1234ADC09125555555", Screens.sent(SIM));
        Screens.touch(remote.findViewById(R.id.dell_BTN));
        assertEquals("1234DNC09125555555", Screens.sent(SIM));
        // Sending the list takes no argument: "1234SL".
        Screens.touch(remote.findViewById(R.id.sendlist_BTN));
        assertEquals("1234SL", Screens.sent(SIM));
    }

    @Test
    public void deletingAllWaitsForYesAndRemotesAreOneTo250() {
        Screens.prefs().edit().putBoolean("flag2", true).commit();
        SettingremoteActivity remote = Screens.start(SettingremoteActivity.class);

        // Deleting all numbers waits for yes, then sends "1234DA"; deleting all remotes sends
        // "1234DAR" after yes.
        Screens.touch(remote.findViewById(R.id.dellAll_BTN));
        assertNull(Screens.sent(SIM));
        Screens.yes();
        assertEquals("1234DA", Screens.sent(SIM));
        Screens.touch(remote.findViewById(R.id.hazfRemoteALL_BTN));
        Screens.yes();
        assertEquals("1234DAR", Screens.sent(SIM));

        // Cleared so the final null check covers only the out-of-range attempts.
        Screens.sms().clearLastSentTextMessageParams();
        // 0 is below the range and 251 is above it; 99999999999 is larger than an int can hold,
        // yet it is expected to get the same range toast.
        for (String outOfRange : new String[] {"0", "251", "99999999999"}) {
            type(remote, R.id.shomareRemote_ETX, outOfRange);
            Screens.touch(remote.findViewById(R.id.hazfRemote_BTN));
            assertEquals("شماره ریموت عددی بین 1 تا 250 می باشد!", ShadowToast.getTextOfLatestToast());
        }
        assertNull(Screens.sent(SIM));
        // 17 lies within 1 to 250 and goes out as "DR" + number.
        type(remote, R.id.shomareRemote_ETX, "17");
        Screens.touch(remote.findViewById(R.id.hazfRemote_BTN));
        assertEquals("1234DR17", Screens.sent(SIM));
    }
}
