/*
 * Static pass-throughs to platform calls for building an insets animation and reading the process
 * exit history.
 */
package app.callback2;

import android.app.ActivityManager;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsCompat2 {
    public static WindowInsetsAnimation createInsetsAnimation(int types, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // Passes null, 0 and 0 for the package name, pid and result count.
        return activityManager.getHistoricalProcessExitReasons((String)null, 0, 0);
    }
}
