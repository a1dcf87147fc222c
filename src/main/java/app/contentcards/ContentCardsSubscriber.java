/*
 * Forwards Braze events to a ContentCardsFragment by mode: 0 sends a content-cards update, and any
 * other mode sends an event that carries no payload.
 */
package app.contentcards;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsSubscriber implements IEventSubscriber {
    public final int mode;
    public final ContentCardsFragment fragment;

    public ContentCardsSubscriber(ContentCardsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.mode) {
            case 0:
                ContentCardsFragment.h(this.fragment, (ContentCardsUpdatedEvent) obj);
                return;
            default:
                // This branch accepts only a null event; any object at all throws
                // ClassCastException.
                if (obj != null) {
                    throw new ClassCastException();
                }
                ContentCardsFragment.g(this.fragment);
                return;
        }
    }
}
