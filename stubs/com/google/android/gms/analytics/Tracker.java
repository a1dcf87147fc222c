// Stand-in for Google Analytics Tracker: keeps the values set on it in memory for tests.
package com.google.android.gms.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
    public final int configResId;
    public final Map<String, String> values = Collections.synchronizedMap(new LinkedHashMap<>());

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void set(String key, String value) {
        values.put(key, value);
    }
}
