/*
 * Robolectric tests of MoresettingActivity for slot 3, reached through the list, MainActivity and
 * SettingActivity as a user would. Its buttons send password-prefixed commands to the slot's
 * number. A relay time is saved under a slot-suffixed key, and toggles set the preview and
 * app-password flags. The date and time buttons open a picker dialog fragment tagged tpd, and the
 * helpers reach its views through its AlertDialog. The send button needs both a date and a time
 * before it sends TS followed by year, month, day, hour and minute.
 */
package com.example.ali.simotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** More settings, the device clock sync, and about. */
@RunWith(RobolectricTestRunner.class)
public class MoresettingActivityTest {

    private static final String SIM = "09120000003";

    /**
     * Slot 1 is saved too, so the slot-3 values the screens show must come from the selected slot
     * and not from the first.
     */
    @Before
    public void thirdDeviceSaved() {
        Screens.sms().clearLastSentTextMessageParams();
        Screens.saveDevice(1, "Garden", "09120000001", "1111");
        Screens.saveDevice(3, "Well", SIM, "1234");
    }

    /** Device 3's more settings, reached through its controls and its settings. */
    private static MoresettingActivity moreSettings() {
        MainActivity main = Screens.selectDevice(3);
        Screens.tap(main.findViewById(R.id.tanzimat_BTN));
        SettingActivity settings = (SettingActivity) Screens.next(main);
        Screens.tap(settings.findViewById(R.id.moreSetting_BTN));
        return (MoresettingActivity) Screens.next(settings);
    }

    /** The picker dialog that the button opened, its views of the given kind, and its OK. */
    private static <T extends View> List<T> pick(MoresettingActivity more, Button button, Class<T> kind) {
        // Taps the button, finds the dialog fragment by the tag tpd, and walks its decor view in
        // layout order. For the date picker, indexes 0, 1 and 2 are then year, month and day, as
        // the test below relies on.
        Screens.tap(button);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) more.getFragmentManager().findFragmentByTag("tpd")).getDialog();
        return Screens.views(dialog.getWindow().getDecorView(), kind);
    }

    private static void ok(MoresettingActivity more) {
        // Clicks the positive button, then idles so the picked value reaches the activity's button
        // label.
        DialogFragment picker = (DialogFragment) more.getFragmentManager().findFragmentByTag("tpd");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    @Test
    public void relayCalendarLanguageAndVersionCommands() {
        MoresettingActivity more = moreSettings();
        assertEquals("Well", ((TextView) more.findViewById(R.id.baner_moreSetting_TXT)).getText().toString());
        // buttons and codes are parallel arrays; each touch must send password 1234 followed by
        // the code at the same index.
        int[] buttons = {R.id.releh1ON_BTN, R.id.releh1off_BTN, R.id.releh2ON_BTN, R.id.releh2off_BTN,
                R.id.releh3ON_BTN, R.id.releh3off_BTN, R.id.taghirTaghvim_BTN, R.id.taghirZaban_BTN, R.id.virsion_BTN};
        String[] codes = {"RP1ON", "RP1OFF", "RP2ON", "RP2OFF", "RPRON", "RPROFF", "CD", "CL", "SV"};
        for (int i = 0; i < buttons.length; i++) {
            Screens.touch(more.findViewById(buttons[i]));
            assertEquals("1234" + codes[i], Screens.sent(SIM));
        }
    }

    @Test
    public void relayTimeAndTogglesAreSavedForTheSlot() {
        MoresettingActivity more = moreSettings();
        ((EditText) more.findViewById(R.id.zamanRele_2_EXT)).setText("30");
        // The typed 30 is sent after R2T, and stored as zamanRele1_3 with the slot number after
        // the underscore.
        Screens.touch(more.findViewById(R.id.ZamanRele_2_BTN));
        assertEquals("1234R2T30", Screens.sent(SIM));
        assertEquals("30", Screens.prefs().getString("zamanRele1_3", null));

        // The preview toggle writes this slot's flag; the app-password toggle writes the single
        // faalPass1 flag that LoginActivity reads in onCreate.
        Screens.tap(more.findViewById(R.id.PishnamayeshErsaal_TBB));
        assertTrue(Screens.prefs().getBoolean("Pishnamaiesh_3_SMS", false));
        Screens.tap(more.findViewById(R.id.faalPass_TBB));
        assertTrue(Screens.prefs().getBoolean("faalPass1", false));

        // The preview asked for on this screen holds its next send, and the time is saved only after yes.
        Screens.sms().clearLastSentTextMessageParams();
        ((EditText) more.findViewById(R.id.zamanRele_2_EXT)).setText("45");
        // With preview now on, nothing is sent, and the stored time stays 30 until yes.
        Screens.touch(more.findViewById(R.id.ZamanRele_2_BTN));
        assertNull(Screens.sent(SIM));
        assertEquals("30", Screens.prefs().getString("zamanRele1_3", null));
        Screens.yes();
        assertEquals("1234R2T45", Screens.sent(SIM));

        // A fresh screen shows 45, so the field is filled from the value stored once yes was
        // pressed.
        MoresettingActivity again = Screens.start(MoresettingActivity.class);
        assertEquals("45", ((EditText) again.findViewById(R.id.zamanRele_2_EXT)).getText().toString());
    }

    @Test
    public void thePickedPersianDateAndTimeAreSentAsTs() {
        MoresettingActivity more = moreSettings();
        Button date = more.findViewById(R.id.date_BTN);
        Button time = more.findViewById(R.id.time_BTN);

        // With neither value picked, the time check comes first and sends nothing.
        Screens.touch(more.findViewById(R.id.sendTime_BTN));
        assertEquals("لطفاً زمان را تنظیم کنید!", ShadowToast.getTextOfLatestToast());

        TimePicker clock = pick(more, time, TimePicker.class).get(0);
        clock.setHour(14);
        clock.setMinute(7);
        ok(more);
        // The label zero-pads, so hour 14 and minute 7 read 14:07.
        assertEquals("14:07", time.getText().toString());

        // With only the time set, the date toast shows, and still no SMS is sent.
        Screens.touch(more.findViewById(R.id.sendTime_BTN));
        assertEquals("لطفاً تاریخ را تنظیم کنید!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.sent(SIM));

        List<NumberPicker> yearMonthDay = pick(more, date, NumberPicker.class);
        yearMonthDay.get(0).setValue(1405);
        yearMonthDay.get(1).setValue(9);
        yearMonthDay.get(2).setValue(21);
        ok(more);
        // Month 9 and day 21 are padded to two digits in the label, giving 1405/09/21.
        assertEquals("1405/09/21", date.getText().toString());

        Screens.touch(more.findViewById(R.id.sendTime_BTN));
        // 1234, then TS, then 1405 09 21, then 14 07, gives 1234TS140509211407.
        assertEquals("1234TS140509211407", Screens.sent(SIM));
    }

    @Test
    public void aboutShowsTheSelectedInstallerAndBackGoesToSettings() {
        // Slot 3's installer fields are seeded before the screen chain starts, so About reads them
        // for the selected slot.
        Screens.prefs().edit().putString("namenasab3", "Ali").putString("tellnasab3", "02100000000").commit();
        MoresettingActivity more = moreSettings();
        Screens.touch(more.findViewById(R.id.about_BTN));
        AboutActivity about = (AboutActivity) Screens.next(more);
        assertEquals("نام نصاب:Ali", ((TextView) about.findViewById(R.id.namnasab_TXT)).getText().toString());
        assertEquals("شماره نصاب:02100000000", ((TextView) about.findViewById(R.id.shomare_TXT)).getText().toString());

        // With an empty installer name, only the label prefix remains.
        Screens.prefs().edit().putString("namenasab3", "").commit();
        about = Screens.start(AboutActivity.class);
        assertEquals("نام نصاب:", ((TextView) about.findViewById(R.id.namnasab_TXT)).getText().toString());

        // Back from this screen starts SettingActivity, not the list, and finishes itself.
        more.onBackPressed();
        assertEquals(SettingActivity.class, Screens.opened(more));
        assertTrue(more.isFinishing());
    }
}
