// Stand-in for Crashlytics' internal Logger: keeps each error message (and its cause) in memory for a test to read.
package com.google.firebase.crashlytics.internal;

import java.util.ArrayList;
import java.util.List;

public class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger();

    /** Messages logged with e(), in order. */
    public final List<String> errors = new ArrayList<>();
    public final List<Throwable> causes = new ArrayList<>();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public synchronized void e(String text, Throwable throwable) {
        errors.add(text);
        causes.add(throwable);
    }
}
