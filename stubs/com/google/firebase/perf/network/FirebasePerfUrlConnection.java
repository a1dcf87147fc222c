// Stand-in for Firebase Performance Monitoring (FirebasePerfUrlConnection): hands the connection back unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
