/*
 * Injection hook for AppInfoMarketingActivity, run when the activity gains a context. The first
 * call sets injected and casts the generated component to
 * AppInfoMarketingActivity_GeneratedInjector, which declares no methods, so no members are
 * injected. Later calls see the flag and do nothing.
 */
package kr.co.valratec.activity.home;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class AppInfoMarketingActivityListener implements OnContextAvailableListener {
    public final AppInfoMarketingActivity activity;

    public AppInfoMarketingActivityListener(AppInfoMarketingActivity appInfoMarketingActivity) {
        this.activity = appInfoMarketingActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        AppInfoMarketingActivity appInfoMarketingActivity = this.activity;
        if (!appInfoMarketingActivity.injected) {
            appInfoMarketingActivity.injected = true;
            ((AppInfoMarketingActivity_GeneratedInjector) appInfoMarketingActivity.generatedComponent()).getClass();
        }
    }
}
