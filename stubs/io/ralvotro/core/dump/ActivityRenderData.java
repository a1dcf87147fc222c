// Stand-in for the IMQA agent's render phases (io.ralvotro.core.dump.ActivityRenderData).
package io.ralvotro.core.dump;

public final class ActivityRenderData {
    public static final String CREATED = "CREATED";
    public static final String STARTED = "STARTED";
    public static final String RESUMED = "RESUMED";

    private ActivityRenderData() {
    }
}
