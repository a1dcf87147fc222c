// Stand-in for Crashlytics' report model: the report's fields by name (no crash is collected here).
package com.google.firebase.crashlytics.internal.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsReport {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
