// Stand-in for Firebase Remote Config's internal ConfigSharedPrefsClient: fetch and realtime metadata kept in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;
import java.util.Date;

public class ConfigSharedPrefsClient {
    /** The backoff end time meaning "no backoff". */
    public static final Date NO_BACKOFF_TIME = new Date(-1L);

    public final SharedPreferences sharedPreferences;
    /** Guards every read-modify-write of the preferences. */
    public final Object lock = new Object();

    public ConfigSharedPrefsClient(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setRealtimeBackoff(int failedStreams, Date backoffEndTime) {
        synchronized (lock) {
            sharedPreferences.edit()
                    .putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime())
                    .apply();
        }
    }

    public int getRealtimeFailedStreams() {
        synchronized (lock) {
            return sharedPreferences.getInt("num_failed_realtime_streams", 0);
        }
    }

    public Date getRealtimeBackoffEndTime() {
        synchronized (lock) {
            return new Date(sharedPreferences.getLong("realtime_backoff_end_time_in_millis", -1L));
        }
    }
}
