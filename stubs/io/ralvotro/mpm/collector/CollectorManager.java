// Stand-in for the IMQA agent's collector: keeps collected web-view requests in memory for tests.
package io.ralvotro.mpm.collector;

import io.ralvotro.core.dump.HttpResponseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectorManager {
    private static final CollectorManager INSTANCE = new CollectorManager();

    public final List<HttpResponseData> collected = Collections.synchronizedList(new ArrayList<>());

    public static CollectorManager getInstance() {
        return INSTANCE;
    }

    public void collect(HttpResponseData data) {
        collected.add(data);
    }
}
