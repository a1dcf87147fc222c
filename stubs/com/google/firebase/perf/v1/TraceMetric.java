// Stand-in for Firebase Performance's trace metric message: built from its Builder; nothing is sent.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public TraceMetric build() {
            return new TraceMetric();
        }
    }
}
