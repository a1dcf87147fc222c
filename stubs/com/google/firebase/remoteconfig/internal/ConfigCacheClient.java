// Stand-in for Firebase Remote Config's internal ConfigCacheClient: holds the task of the cached container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    /** The cached container, or null when nothing was cached yet. */
    public Task<ConfigContainer> cachedContainerTask;
}
