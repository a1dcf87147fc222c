// Stand-in for Firebase Performance's network request metric: keeps the values set on it; nothing is sent.
package com.google.firebase.perf.metrics;

public class NetworkRequestMetricBuilder {
    public long timeToResponseCompletedMicros = -1;
    /** Set when the request was logged as failed. */
    public boolean errorLogged;

    public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long micros) {
        timeToResponseCompletedMicros = micros;
        return this;
    }
}
