/*
 * Stand-in for the Android support library's ActivityCompat (no registry here serves it):
 * the runtime permission request, handed on to the platform from API 23 on.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Build;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below API 23 this stub does nothing. The support library instead reports the current
        // grant results to the activity's callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
