/*
 * Injection hook for EventBannerListActivity, run when the activity gains a context. The first
 * call sets injected and casts the generated component to
 * EventBannerListActivity_GeneratedInjector, which declares no methods, so no members are
 * injected. Later calls see the flag and do nothing.
 */
package kr.co.valratec.activity.eventbanner;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class EventBannerListActivityListener implements OnContextAvailableListener {
    public final EventBannerListActivity activity;

    public EventBannerListActivityListener(EventBannerListActivity eventBannerListActivity) {
        this.activity = eventBannerListActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        EventBannerListActivity eventBannerListActivity = this.activity;
        if (!eventBannerListActivity.injected) {
            eventBannerListActivity.injected = true;
            ((EventBannerListActivity_GeneratedInjector) eventBannerListActivity.generatedComponent()).getClass();
        }
    }
}
