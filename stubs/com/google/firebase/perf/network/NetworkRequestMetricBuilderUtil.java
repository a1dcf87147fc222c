// Stand-in for Firebase Performance's metric helper: marks a request's metric as failed.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

public final class NetworkRequestMetricBuilderUtil {
    private NetworkRequestMetricBuilderUtil() {}

    public static void logError(NetworkRequestMetricBuilder builder) {
        builder.errorLogged = true;
    }
}
