package com.example.ali.simotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the tests and RunApp do as a person does: start screens as the app starts them, tap, read. */
final class Screens {

    private Screens() {
    }

    static SharedPreferences prefs() {
        // This uses the same file name and mode as LoginActivity.MyPREFERENCES, so the tests read
        // and write what the app does.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Saves a device in slot n as the add screen does. */
    static void saveDevice(int n, String name, String phone, String password) {
        // Only the three keys the list and controls read are written, and optional fields are left
        // as they were. commit() writes them before the next screen starts.
        prefs().edit().putString("select" + n, name).putString("phone" + n, phone)
                .putString("Password" + n, password).commit();
    }

    /** Starts a screen, the user having granted the SMS and call permissions that it asks for. */
    static <T extends Activity> T start(Class<T> screen) {
        // Permissions are granted before the build, so onCreate finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts a screen before any permission is granted; the permissions of its last request. */
    static List<String> firstStartAsksFor(Class<? extends Activity> screen) {
        // Nothing is granted here, so the screen's own request at start is the one recorded.
        Activity started = Robolectric.buildActivity(screen).setup().get();
        return Arrays.asList(shadowOf(started).getLastRequestedPermission().requestedPermissions);
    }

    /** Starts the screen that `from` last asked for, as Android would, and returns it. */
    static Activity next(Activity from) {
        // getNextStartedActivity removes the intent, so next and opened each consume it. Calling
        // both for one start loses it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return Robolectric.buildActivity(screenOf(intent), intent).setup().get();
    }

    /** The class of the screen that `from` last asked for, or null. */
    static Class<? extends Activity> opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : screenOf(intent);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenOf(Intent intent) {
        try {
            // Only explicit intents have a component. An implicit one such as ACTION_CALL fails
            // here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the device list and taps slot n's row, as a user selects a device: MainActivity. */
    static MainActivity selectDevice(int n) {
        Select2Activity list = start(Select2Activity.class);
        int row = list.getResources().getIdentifier("select2_" + n, "id", list.getPackageName());
        list.findViewById(row).performClick();
        return (MainActivity) next(list);
    }

    /** A finger down then up on the view, for the buttons that act on touch. */
    static void touch(View view) {
        // Down, then up 10 ms later, because these buttons act on touch events, which performClick
        // does not send.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs queued main-looper work, such as posted callbacks, toasts and dialogs, before the
     * assertions.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the yes (positive) button of the dialog on screen. */
    static void yes() {
        // Only the latest dialog is pressed. An earlier one still showing is not reached.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog is shown", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    /** The text of the last SMS sent, checked to have gone to `to`; null when none was sent. */
    static String sent(String to) {
        ShadowSmsManager.TextSmsParams last = sms().getLastSentTextMessageParams();
        if (last == null) {
            return null;
        }
        // A message sent to the wrong number fails the test instead of returning its text.
        assertEquals(to, last.getDestinationAddress());
        return last.getText();
    }

    /** Every text the screen shows, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            // Views with empty text are left out.
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The views of the given kind under root, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> kind) {
        List<T> views = new ArrayList<>();
        // A matching view's children are not searched, so views of the same kind nested inside it
        // are not returned.
        if (kind.isInstance(root)) {
            views.add(kind.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i), kind));
            }
        }
        return views;
    }
}
