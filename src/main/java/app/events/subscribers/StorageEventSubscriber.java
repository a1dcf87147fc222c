/*
 * Forwards an event to a z0_2 instance through one of seventeen static methods of z0_2, chosen by
 * mode. Each mode accepts exactly one event type and casts the event to it, so a subscriber built
 * with one mode cannot receive another mode's events without a ClassCastException.
 */
package app.events.subscribers;

import bo.app.b6;
import bo.app.c3_2;
import bo.app.d5;
import bo.app.f5;
import bo.app.g1;
import bo.app.h1;
import bo.app.i6;
import bo.app.k6;
import bo.app.l3_2;
import bo.app.m5;
import bo.app.q0;
import bo.app.q1;
import bo.app.s0;
import bo.app.x_2;
import bo.app.y;
import bo.app.z0_2;
import bo.app.z4;
import bo.app.z5;

import com.braze.events.IEventSubscriber;

public final class StorageEventSubscriber implements IEventSubscriber {
    public final int mode;
    public final z0_2 storage;

    public StorageEventSubscriber(z0_2 storage, int i) {
        this.mode = i;
        this.storage = storage;
    }

    @Override
    public final void trigger(Object obj) {
        // Modes 0 to 15 each have their own case; mode 16 and any other value fall to the default,
        // which expects a c3_2.
        switch (this.mode) {
            case 0:
                z0_2.i(this.storage, (z4) obj);
                return;
            case 1:
                z0_2.b(this.storage, (x_2) obj);
                return;
            case 2:
                z0_2.o(this.storage, (y) obj);
                return;
            case 3:
                z0_2.n(this.storage, (q0) obj);
                return;
            case 4:
                z0_2.p(this.storage, (q1) obj);
                return;
            case 5:
                z0_2.k(this.storage, (k6) obj);
                return;
            case 6:
                z0_2.r(this.storage, (i6) obj);
                return;
            case 7:
                z0_2.l(this.storage, (z5) obj);
                return;
            case 8:
                z0_2.e(this.storage, (d5) obj);
                return;
            case 9:
                z0_2.c(this.storage, (m5) obj);
                return;
            case 10:
                z0_2.f(this.storage, (h1) obj);
                return;
            case 11:
                z0_2.j(this.storage, (f5) obj);
                return;
            case 12:
                z0_2.h(this.storage, (g1) obj);
                return;
            case 13:
                z0_2.q(this.storage, (l3_2) obj);
                return;
            case 14:
                z0_2.d(this.storage, (s0) obj);
                return;
            case 15:
                z0_2.m(this.storage, (b6) obj);
                return;
            // Because default takes every unmatched mode, a mistyped mode does not fail here; it
            // fails only when the event is cast to c3_2.
            default:
                z0_2.g(this.storage, (c3_2) obj);
                return;
        }
    }
}
