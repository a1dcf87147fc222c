/*
 * Forwards an event together with two stored objects, chosen by mode. Mode 0 passes both to f_2.b
 * with the event as p0_2, and mode 1 passes a z0_2 and a Semaphore to z0_2.s with the event as a
 * Throwable. Any other mode refreshes a BrazeFeedFragment's ListView through BrazeFeedFragment.i
 * with the FeedUpdatedEvent.
 */
package app.events.subscribers;

import android.widget.ListView;

import bo.app.f_2;
import bo.app.g2_2;
import bo.app.p0_2;
import bo.app.z0_2;

import com.braze.events.FeedUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.BrazeFeedFragment;

import java.util.concurrent.Semaphore;

public final class FeedEventSubscriber implements IEventSubscriber {
    public final int mode;
    public final Object first;
    public final Object second;

    public FeedEventSubscriber(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.mode) {
            case 0:
                f_2.b((f_2) this.first, (g2_2) this.second, (p0_2) obj);
                return;
            case 1:
                z0_2.s((z0_2) this.first, (Semaphore) this.second, (Throwable) obj);
                return;
            default:
                // The argument order differs from the fields: second, the ListView, goes first and
                // the fragment last.
                BrazeFeedFragment.i((ListView) this.second, (FeedUpdatedEvent) obj, (BrazeFeedFragment) this.first);
                return;
        }
    }
}
