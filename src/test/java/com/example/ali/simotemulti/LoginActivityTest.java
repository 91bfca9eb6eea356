/*
 * Robolectric tests of LoginActivity's three paths: password off, typed password, and fingerprint.
 * appPassword turns the password on in MyPrefs before the activity starts, since LoginActivity
 * reads the flag only in onCreate. fingerprintReader makes the shadow FingerprintManager report
 * hardware and one enrolled finger. The activity's onCreate then starts a scan that the test can
 * make succeed or fail.
 */
package com.example.ali.simotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The same retry toast is expected after a failed match, an error and a help message alike.
     */
    private static final String RETRY = "دوباره سعی نمایید!";

    private static void appPassword(String password) {
        Screens.prefs().edit().putBoolean("faalPass1", true).putString("PasswordApp1", password).commit();
    }

    /**
     * Must be called before Screens.start, because LoginActivity checks hardware and enrolment
     * once, in onCreate.
     */
    private static ShadowFingerprintManager fingerprintReader() {
        ShadowFingerprintManager reader = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        return reader;
    }

    @Test
    public void withTheAppPasswordOffTheDeviceListOpensAtOnce() {
        // Nothing is seeded, so faalPass1 reads false and onCreate goes straight to the list.
        LoginActivity login = Screens.start(LoginActivity.class);
        assertEquals(Select2Activity.class, Screens.opened(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void onlyTheAppPasswordOpensTheList() {
        appPassword("2468");
        LoginActivity login = Screens.start(LoginActivity.class);
        EditText password = login.findViewById(R.id.ramzVorod_ETX);

        // The field starts empty, so the first tap gets the empty-input toast and opens nothing.
        Screens.tap(login.findViewById(R.id.vorod_BTN));
        assertEquals("لطفاً رمز ورود را وارد نمایید!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.opened(login));

        password.setText("1357");
        Screens.tap(login.findViewById(R.id.vorod_BTN));
        assertEquals("رمز ورود اشتباه است!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.opened(login));
        assertFalse(login.isFinishing());

        password.setText("2468");
        Screens.tap(login.findViewById(R.id.vorod_BTN));
        assertEquals(Select2Activity.class, Screens.opened(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEnrolledFingerprintLogsIn() {
        appPassword("2468");
        ShadowFingerprintManager reader = fingerprintReader();
        LoginActivity login = Screens.start(LoginActivity.class);

        // The success callback is delivered through the main looper, so the looper is idled before
        // checking the started screen and the toast.
        reader.authenticationSucceeds();
        Screens.idle();

        assertEquals(Select2Activity.class, Screens.opened(login));
        assertTrue(login.isFinishing());
        assertEquals("ورود با موفقیعت انجام شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedErrorOrHelpFingerprintAsksToRetry() {
        appPassword("2468");
        ShadowFingerprintManager reader = fingerprintReader();
        LoginActivity login = Screens.start(LoginActivity.class);

        reader.authenticationFails();
        Screens.idle();
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());
        assertNull(Screens.opened(login));

        // Error and help are raised by calling a new handler on the same activity directly, not
        // through the shadow reader.
        FingerprintManager.AuthenticationCallback handler = new AuthenticationHandler(login);
        handler.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "lockout");
        handler.onAuthenticationHelp(FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL, "partial");
        // Three toasts in all, one each for the failure, the error and the help; none of them
        // finishes the login screen.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(RETRY, ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
