/*
 * Forwards an event to a d6 instance. Mode 0 casts the event to y5 and calls d6.b, any other mode
 * casts it to x5 and calls d6.c, so an event of the other type fails the cast.
 */
package app.events.subscribers;

import bo.app.d6;
import bo.app.x5;
import bo.app.y5;

import com.braze.events.IEventSubscriber;

public final class ActionEventSubscriber implements IEventSubscriber {
    public final int mode;
    public final d6 eventManager;

    public ActionEventSubscriber(d6 eventManager, int i) {
        this.mode = i;
        this.eventManager = eventManager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.mode) {
            case 0:
                d6.b(this.eventManager, (y5) obj);
                return;
            default:
                d6.c(this.eventManager, (x5) obj);
                return;
        }
    }
}
