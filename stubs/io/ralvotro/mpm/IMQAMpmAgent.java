// Stand-in for the IMQA performance agent (io.ralvotro.mpm): measures render phases in memory; nothing is sent.
package io.ralvotro.mpm;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.store.IMQADatabaseManager;

import java.util.HashMap;
import java.util.Map;

public final class IMQAMpmAgent {
    private static final IMQAMpmAgent INSTANCE = new IMQAMpmAgent();

    private final Map<String, Long> started = new HashMap<>();
    private volatile Context context;

    public static IMQAMpmAgent getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public synchronized void startRender(Activity activity, String phase) {
        context = activity.getApplicationContext();
        started.put(key(activity, phase), SystemClock.elapsedRealtime());
    }

    /** Stores the time since the matching startRender under the screen's name; unmatched ends are ignored. */
    public synchronized void endRender(Activity activity, String phase) {
        Long start = started.remove(key(activity, phase));
        String screen = activity.getClass().getSimpleName();
        ActivityStack.getInstance().setCurrentActivity(screen);
        if (start != null) {
            IMQADatabaseManager.getInstance().addRender(screen, SystemClock.elapsedRealtime() - start);
        }
    }

    private static String key(Activity activity, String phase) {
        return System.identityHashCode(activity) + "/" + phase;
    }
}
