/*
 * Forwards Braze in-app message events to a BrazeInAppMessageManager by mode. Mode 0 takes events
 * that carry no payload, and any other mode takes an InAppMessageEvent.
 */
package app.inappmessage;

import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class InAppMessageSubscriber implements IEventSubscriber {
    public final int mode;
    public final BrazeInAppMessageManager manager;

    public InAppMessageSubscriber(BrazeInAppMessageManager brazeInAppMessageManager, int i) {
        this.mode = i;
        this.manager = brazeInAppMessageManager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.mode) {
            case 0:
                // Only a null event is accepted here; any object throws ClassCastException.
                if (obj != null) {
                    throw new ClassCastException();
                }
                BrazeInAppMessageManager.b(this.manager);
                return;
            default:
                BrazeInAppMessageManager.c(this.manager, (InAppMessageEvent) obj);
                return;
        }
    }
}
