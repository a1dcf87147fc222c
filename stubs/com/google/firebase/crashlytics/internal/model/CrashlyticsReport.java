// Stand-in for Crashlytics' report model: the report's fields by name (no crash is collected here).
package com.google.firebase.crashlytics.internal.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashlyticsReport {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    /** A custom key/value pair of a report. */
    public static class CustomAttribute {
        private final String key;
        private final String value;

        public CustomAttribute(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
