// Stand-in for Firebase Remote Config's internal ConfigFetchHandler: no fetch backend, answers from the cache while it is fresh.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import java.util.Map;

public class ConfigFetchHandler {
    public final ConfigSharedPrefsClient sharedPrefsClient;

    public ConfigFetchHandler(ConfigSharedPrefsClient sharedPrefsClient) {
        this.sharedPrefsClient = sharedPrefsClient;
    }

    /**
     * The cached container when it was fetched less than minimumIntervalSeconds ago; otherwise a
     * fetch is needed, and with no backend to fetch from the task fails.
     */
    public Task<ConfigContainer> fetchIfExpired(
            Task<ConfigContainer> cachedTask, long minimumIntervalSeconds, Map<String, String> customHeaders) {
        if (cachedTask.isSuccessful() && cachedTask.getResult() != null) {
            ConfigContainer cached = cachedTask.getResult();
            if (System.currentTimeMillis() - cached.fetchTime.getTime() < minimumIntervalSeconds * 1000L) {
                return Tasks.forResult(cached);
            }
        }
        return Tasks.forException(new FirebaseRemoteConfigServerException(503, 0, "No Remote Config backend"));
    }

    // used by CallbackAdapter
    /** The fetch interval used when none is set: twelve hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    /** The outcome of one fetch: when it ran and its status. */
    public static class FetchResponse {
        public final java.util.Date fetchTime;
        public final int status;

        public FetchResponse(java.util.Date fetchTime, int status) {
            this.fetchTime = fetchTime;
            this.status = status;
        }
    }
}
