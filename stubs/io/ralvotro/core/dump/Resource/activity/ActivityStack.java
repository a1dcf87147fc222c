// Stand-in for the IMQA agent's activity stack: the name of the screen last rendered.
package io.ralvotro.core.dump.Resource.activity;

public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private volatile String currentActivity;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(String name) {
        currentActivity = name;
    }
}
