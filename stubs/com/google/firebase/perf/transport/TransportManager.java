// Stand-in for Firebase Performance's transport: keeps each logged trace and its process state in memory; nothing is sent.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import java.util.ArrayList;
import java.util.List;

public class TransportManager {
    public final List<TraceMetric> loggedTraces = new ArrayList<>();
    public final List<ApplicationProcessState> loggedStates = new ArrayList<>();

    public synchronized void log(TraceMetric traceMetric, ApplicationProcessState appState) {
        loggedTraces.add(traceMetric);
        loggedStates.add(appState);
    }
}
