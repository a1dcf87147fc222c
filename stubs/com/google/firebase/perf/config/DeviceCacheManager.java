// Stand-in for Firebase Performance's device cache: the shared preferences it keeps its settings in.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public class DeviceCacheManager {
    public SharedPreferences sharedPref;
}
