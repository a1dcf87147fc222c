// Stand-in for Firebase Performance's app-start trace: the transport its trace is logged to.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;

public class AppStartTrace {
    public final TransportManager transportManager = new TransportManager();
}
