package com.example.ali.simotemulti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric as Android does: the LAUNCHER activity, its 4 s splash, then each
 * screen that follows, printing which screen is in front and the texts it shows.
 * Run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        // The first screen comes from the launch intent, so the run follows whichever activity the
        // manifest marks as LAUNCHER.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        show(screen);
        // Four seconds lets the splash timer fire and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The run stops at the first screen that opens nothing. With the app password off, Login
        // passes straight on to the device list.
        while (shadowOf(screen).peekNextStartedActivity() != null) {
            screen = Screens.next(screen);
            show(screen);
        }
    }

    private static void show(Activity screen) {
        // A finishing screen has already handed over, so its texts are not printed.
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + (screen.isFinishing()
                ? "(passes on)" : String.join(" | ", Screens.texts(screen.getWindow().getDecorView()))));
    }
}
