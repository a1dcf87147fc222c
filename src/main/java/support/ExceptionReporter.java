package support;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports an exception that the caller catches and swallows, so it still reaches the crash log.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable throwable, Object source) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
