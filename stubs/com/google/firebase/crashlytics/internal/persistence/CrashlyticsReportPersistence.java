// Stand-in for Crashlytics' report persistence: the length of an event file's name ("event" and its 10-digit counter) that orders event files.
package com.google.firebase.crashlytics.internal.persistence;

public final class CrashlyticsReportPersistence {
    private static final String EVENT_FILE_NAME_PREFIX = "event";
    private static final int EVENT_COUNTER_WIDTH = 10;
    public static final int EVENT_NAME_LENGTH = EVENT_FILE_NAME_PREFIX.length() + EVENT_COUNTER_WIDTH;

    private CrashlyticsReportPersistence() {}
}
