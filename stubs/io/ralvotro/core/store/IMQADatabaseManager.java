// Stand-in for the IMQA agent's store: render times per screen, kept in memory.
package io.ralvotro.core.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IMQADatabaseManager {
    private static final IMQADatabaseManager INSTANCE = new IMQADatabaseManager();

    private final Map<String, List<Long>> renderTimes = new HashMap<>();

    public static IMQADatabaseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addRender(String screen, long millis) {
        List<Long> times = renderTimes.get(screen);
        if (times == null) {
            times = new ArrayList<>();
            renderTimes.put(screen, times);
        }
        times.add(millis);
    }

    /** Mean render time of the screen in ms, 0 when none was measured. */
    public synchronized double getRenderAvg(String screen) {
        List<Long> times = renderTimes.get(screen);
        if (times == null || times.isEmpty()) {
            return 0;
        }
        long sum = 0;
        for (long t : times) {
            sum += t;
        }
        return (double) sum / times.size();
    }

    /** 95th-percentile render time of the screen in ms (nearest rank), 0 when none was measured. */
    public synchronized double getRenderP95(String screen) {
        List<Long> times = renderTimes.get(screen);
        if (times == null || times.isEmpty()) {
            return 0;
        }
        List<Long> sorted = new ArrayList<>(times);
        Collections.sort(sorted);
        int rank = (int) Math.ceil(0.95 * sorted.size());
        return sorted.get(rank - 1);
    }
}
