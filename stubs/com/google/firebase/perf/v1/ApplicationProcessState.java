// Stand-in for Firebase Performance's process state (foreground/background) a metric is logged under.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
