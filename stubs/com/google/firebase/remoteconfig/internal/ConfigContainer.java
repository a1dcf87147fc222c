// Stand-in for Firebase Remote Config's internal ConfigContainer: fetched values and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> configs;
    public final Date fetchTime;

    public ConfigContainer(Map<String, String> configs, Date fetchTime) {
        this.configs = new HashMap<>(configs);
        this.fetchTime = fetchTime;
    }
}
