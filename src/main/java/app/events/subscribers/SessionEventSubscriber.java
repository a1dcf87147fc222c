/*
 * Forwards an event to an i0 instance through one of five static methods of i0 chosen by mode.
 * Modes 0 to 3 accept g5, i5, p4 and q4 events, and any other mode accepts b5. An event of another
 * type fails the cast.
 */
package app.events.subscribers;

import bo.app.b5;
import bo.app.g5;
import bo.app.i0;
import bo.app.i5;
import bo.app.p4;
import bo.app.q4;

import com.braze.events.IEventSubscriber;

public final class SessionEventSubscriber implements IEventSubscriber {
    public final int mode;
    public final i0 sessionManager;

    public SessionEventSubscriber(i0 sessionManager, int i) {
        this.mode = i;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.mode) {
            case 0:
                i0.c(this.sessionManager, (g5) obj);
                return;
            case 1:
                i0.b(this.sessionManager, (i5) obj);
                return;
            case 2:
                i0.e(this.sessionManager, (p4) obj);
                return;
            case 3:
                i0.d(this.sessionManager, (q4) obj);
                return;
            default:
                i0.f(this.sessionManager, (b5) obj);
                return;
        }
    }
}
