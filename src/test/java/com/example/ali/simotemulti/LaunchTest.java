/*
 * Checks that the launcher intent resolves to SplashscreenActivity and that the splash hands over
 * to LoginActivity at the 4000 ms mark, not before.
 */
package com.example.ali.simotemulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenLoginAfterFourSeconds() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashscreenActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashscreenActivity.class, launch).setup().get();
        // The paused main looper runs only tasks due within the idled span, so at 3900 ms the
        // delayed start must not have fired. peek leaves any intent in place for the later check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The further 100 ms reaches 4000 ms exactly; LoginActivity must be started then, and the
        // splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class, Screens.opened(splash));
        assertTrue(splash.isFinishing());
    }
}
