// Stand-in for Firebase Crashlytics: keeps logs, recorded exceptions, custom keys and the user id in memory for tests.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    public final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
    }

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    /** Forgets everything kept so far (for tests). */
    public void clear() {
        logs.clear();
        recordedExceptions.clear();
        customKeys.clear();
        userId = null;
    }
}
