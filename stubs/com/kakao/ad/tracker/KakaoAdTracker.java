// Stand-in for Kakao Ad SDK tracker: keeps the events it is sent in memory for tests; nothing is sent.
package com.kakao.ad.tracker;

import com.kakao.ad.common.json.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KakaoAdTracker {
    public static final List<Event> sentEvents = Collections.synchronizedList(new ArrayList<>());

    private KakaoAdTracker() {
    }

    public static void sendEvent(Event event) {
        sentEvents.add(event);
    }
}
