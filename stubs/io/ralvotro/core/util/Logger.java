// Stand-in for the IMQA agent's logger: writes to Logcat.
package io.ralvotro.core.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, LogOption.Type type, String title, String message) {
        Log.d(tag, "[" + type + "] " + title + " : " + message);
    }
}
