/*
 * Stand-in for the Android support library's AppCompatActivity (no registry here serves it).
 * The screens call only android.app.Activity's own members, so it adds nothing.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
