/*
 * Forwards an event to a target chosen at construction. Mode 0 treats the target as m_2 and the
 * event as d5; any other mode treats them as r0 and g3_2. A wrong target or event type fails the
 * cast.
 */
package app.events.subscribers;

import bo.app.d5;
import bo.app.g3_2;
import bo.app.m_2;
import bo.app.r0;

import com.braze.events.IEventSubscriber;

public final class DispatchEventSubscriber implements IEventSubscriber {
    public final int mode;
    public final Object target;

    public DispatchEventSubscriber(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.mode) {
            case 0:
                m_2.b((m_2) this.target, (d5) obj);
                return;
            default:
                r0.b((r0) this.target, (g3_2) obj);
                return;
        }
    }
}
