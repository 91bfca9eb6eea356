/*
 * Robolectric tests that drive the device list (Select2Activity), the add screen
 * (Newselect2Activity) and the edit screen (NewselectActivity) through the Screens helper. State
 * is seeded and checked directly in the MyPrefs preferences. Devices live in eight numbered slots
 * keyed by suffix, such as select3, phone3 and Password3, and a row shows its slot's select name.
 * Each test seeds slots with Screens.saveDevice, starts a screen and taps views. It then asserts
 * on toasts, stored keys, the next started activity and whether the screen is finishing.
 */
package com.example.ali.simotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The device list, adding, editing and deleting a device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * Resolves the id select2_n by name at run time so one helper covers every row. For an n with
     * no such id, getIdentifier returns 0, findViewById gives null and the cast text read throws.
     */
    private static String row(Activity list, int n) {
        int id = list.getResources().getIdentifier("select2_" + n, "id", list.getPackageName());
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    /**
     * Sets the three required fields; the add and edit forms share these ids, so the helper serves
     * both.
     */
    private static void fill(Activity form, String place, String sim, String password) {
        ((EditText) form.findViewById(R.id.mahalNasb_EXT)).setText(place);
        ((EditText) form.findViewById(R.id.shomaresim_EXT)).setText(sim);
        ((EditText) form.findViewById(R.id.ramzObour_EXT)).setText(password);
    }

    @Test
    public void anEmptyListSaysSoAndItsRowsDoNothing() {
        // With no slot saved, the hich_TXT label carries the empty-list message.
        Select2Activity list = Screens.start(Select2Activity.class);
        assertEquals("اطلاعات دستگاهی برای نمایش وجود ندارد!",
                ((TextView) list.findViewById(R.id.hich_TXT)).getText().toString());

        // Tapping an empty row must neither open a screen nor write any selection flag.
        Screens.tap(list.findViewById(R.id.select2_1));
        assertNull(Screens.opened(list));
        assertFalse(Screens.prefs().contains("flag1"));
    }

    @Test
    public void tappingANamedRowSelectsOnlyThatSlotAndOpensItsControls() {
        // Slots 2 and 5 are filled, and flag2 is pre-set to true so that the tap must also clear a
        // stale selection.
        Screens.saveDevice(2, "Garden", "09120000002", "1234");
        Screens.saveDevice(5, "Well", "09120000005", "5555");
        Screens.prefs().edit().putBoolean("flag2", true).commit();
        Select2Activity list = Screens.start(Select2Activity.class);
        assertEquals("Garden", row(list, 2));
        assertEquals("Well", row(list, 5));
        // Unused slots show an empty row, and the empty-list label blanks once any slot is filled.
        assertEquals("", row(list, 1));
        assertEquals("", ((TextView) list.findViewById(R.id.hich_TXT)).getText().toString());

        Screens.tap(list.findViewById(R.id.select2_5));

        for (int n = 1; n <= 8; n++) {
            // The default of true makes a missing key fail for each slot but 5. So flag1 to flag8
            // other than flag5 must each be stored as false, and flag5 must read true.
            assertEquals("flag" + n, n == 5, Screens.prefs().getBoolean("flag" + n, true));
        }
        assertEquals(MainActivity.class, Screens.opened(list));
        assertTrue(list.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        // Back only raises a confirm dialog; the list finishes after its positive button.
        Select2Activity list = Screens.start(Select2Activity.class);
        list.onBackPressed();
        assertFalse(list.isFinishing());
        Screens.yes();
        assertTrue(list.isFinishing());
    }

    @Test
    public void addingRefusesMissingFieldsAndShortPasswords() {
        Select2Activity list = Screens.start(Select2Activity.class);
        // The list's add button opens Newselect2Activity, which Screens.next then starts.
        Screens.tap(list.findViewById(R.id.select2_BTN));
        Activity add = Screens.next(list);
        assertTrue(add instanceof Newselect2Activity);

        // An empty SIM number triggers the missing-fields toast.
        fill(add, "Garden", "", "1234");
        Screens.tap(add.findViewById(R.id.continio_BTN));
        assertEquals("لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", ShadowToast.getTextOfLatestToast());

        // A three-digit password passes the field check but fails the four-digit rule, which gives
        // a different toast.
        fill(add, "Garden", "09120000001", "123");
        Screens.tap(add.findViewById(R.id.continio_BTN));
        assertEquals("رمز دستگاه 4 رقمی می باشد!", ShadowToast.getTextOfLatestToast());

        // Neither refusal writes slot 1 or leaves the form.
        assertFalse(Screens.prefs().contains("select1"));
        assertNull(Screens.opened(add));

        // Back from the add form starts the list explicitly and finishes the form.
        add.onBackPressed();
        assertEquals(Select2Activity.class, Screens.opened(add));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aNewDeviceGoesToTheFirstFreeSlotAndTheListComesBack() {
        // Slots 1 to 4 and 6 are taken, so 5 is the first free one. The select7 check below shows
        // the new device skips past slot 6 without also filling 7.
        for (int n : new int[] {1, 2, 3, 4, 6}) {
            Screens.saveDevice(n, "Device " + n, "0912000000" + n, "1234");
        }
        Newselect2Activity add = Screens.start(Newselect2Activity.class);
        fill(add, "Well", "09120000005", "5555");
        ((EditText) add.findViewById(R.id.formolControl_EXT)).setText("*140*#");
        ((EditText) add.findViewById(R.id.Namenasab_ETX)).setText("Ali");
        ((EditText) add.findViewById(R.id.telNasab_ETX)).setText("02100000000");

        // The optional charge code, installer name and installer phone are saved under the same
        // slot suffix as the three required fields.
        Screens.tap(add.findViewById(R.id.continio_BTN));

        SharedPreferences prefs = Screens.prefs();
        assertEquals("Well", prefs.getString("select5", null));
        assertEquals("09120000005", prefs.getString("phone5", null));
        assertEquals("5555", prefs.getString("Password5", null));
        assertEquals("*140*#", prefs.getString("formolControlSharzh5", null));
        assertEquals("Ali", prefs.getString("namenasab5", null));
        assertEquals("02100000000", prefs.getString("tellnasab5", null));
        assertFalse(prefs.contains("select7"));
        assertEquals(Select2Activity.class, Screens.opened(add));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aNinthDeviceIsRefused() {
        // All eight slots are filled, so a ninth is refused with the limit toast, and the form
        // stays open.
        for (int n = 1; n <= 8; n++) {
            Screens.saveDevice(n, "Device " + n, "0912000000" + n, "1234");
        }
        Newselect2Activity add = Screens.start(Newselect2Activity.class);
        fill(add, "Ninth", "09120000009", "9999");
        Screens.tap(add.findViewById(R.id.continio_BTN));
        assertEquals("تعداد دستگاه های قابل تعریف 8 عدد می باشد!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.opened(add));
        assertFalse(add.isFinishing());
    }

    @Test
    public void editingShowsTheSlotAndSavesItBackAfterTheChecks() {
        // Slot 3 also gets optional fields, to check that the edit form pre-fills them and not
        // only the three required ones.
        Screens.saveDevice(1, "Garden", "09120000001", "1111");
        Screens.saveDevice(3, "Well", "09120000003", "3333");
        Screens.prefs().edit().putString("formolControlSharzh3", "*140*#").putString("namenasab3", "Ali").commit();
        Select2Activity list = Screens.start(Select2Activity.class);
        // edit3_BTN is the per-row edit button; it opens NewselectActivity filled from slot 3.
        Screens.tap(list.findViewById(R.id.edit3_BTN));
        Activity edit = Screens.next(list);
        assertTrue(edit instanceof NewselectActivity);
        assertEquals("Well", ((EditText) edit.findViewById(R.id.mahalNasb_EXT)).getText().toString());
        assertEquals("09120000003", ((EditText) edit.findViewById(R.id.shomaresim_EXT)).getText().toString());
        assertEquals("3333", ((EditText) edit.findViewById(R.id.ramzObour_EXT)).getText().toString());
        assertEquals("*140*#", ((EditText) edit.findViewById(R.id.formolControl_EXT)).getText().toString());
        assertEquals("Ali", ((EditText) edit.findViewById(R.id.Namenasab_ETX)).getText().toString());

        // An empty place name is refused, and phone3 keeps its old value, so nothing is written
        // before the checks pass.
        fill(edit, "", "09129999999", "3333");
        Screens.tap(edit.findViewById(R.id.continio_BTN));
        assertEquals("لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertEquals("09120000003", Screens.prefs().getString("phone3", null));

        edit.onBackPressed();
        assertEquals(Select2Activity.class, Screens.opened(edit));
        assertTrue(edit.isFinishing());
        // The same list instance is reused to reopen the edit screen after back.
        Screens.tap(list.findViewById(R.id.edit3_BTN));
        edit = Screens.next(list);

        // A valid save overwrites slot 3 only; phone1 is checked to show that slot 1 is untouched.
        fill(edit, "Well 2", "09129999999", "3333");
        Screens.tap(edit.findViewById(R.id.continio_BTN));
        assertEquals("Well 2", Screens.prefs().getString("select3", null));
        assertEquals("09129999999", Screens.prefs().getString("phone3", null));
        assertEquals("09120000001", Screens.prefs().getString("phone1", null));
        assertEquals(Select2Activity.class, Screens.opened(edit));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deletingAfterYesRemovesOnlyThatSlotAndRedrawsTheList() {
        Screens.saveDevice(1, "Garden", "09120000001", "1111");
        Screens.saveDevice(2, "Well", "09120000002", "2222");
        // The optional namenasab2 and the preview flag Pishnamaiesh_2_SMS are seeded so the test
        // shows deletion clears more than the three required keys.
        Screens.prefs().edit().putString("namenasab2", "Ali").putBoolean("Pishnamaiesh_2_SMS", true).commit();
        Select2Activity list = Screens.start(Select2Activity.class);

        // The delete tap alone only asks; select2 is still present until yes.
        Screens.tap(list.findViewById(R.id.dell2_BTN));
        assertTrue(Screens.prefs().contains("select2"));
        Screens.yes();

        for (String key : new String[] {"select2", "phone2", "Password2", "namenasab2", "Pishnamaiesh_2_SMS"}) {
            assertFalse(key, Screens.prefs().contains(key));
        }
        assertEquals("Garden", Screens.prefs().getString("select1", null));
        // The list redraws by finishing itself and starting a fresh list, which Screens.next
        // brings up so its rows can be read.
        assertTrue(list.isFinishing());
        Activity redrawn = Screens.next(list);
        assertEquals("Garden", row(redrawn, 1));
        assertEquals("", row(redrawn, 2));
    }
}
