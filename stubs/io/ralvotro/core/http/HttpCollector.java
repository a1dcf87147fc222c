// Stand-in for the IMQA agent's HTTP collector: keeps the collected requests in memory for tests.
package io.ralvotro.core.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpCollector {
    public static final List<HttpData> collected = Collections.synchronizedList(new ArrayList<>());

    private HttpCollector() {
    }

    public static void collect(HttpData data) {
        collected.add(data);
    }
}
