/*
 * Injection hook for ValratecMainActivity, run when the activity gains a context. The first call
 * sets injected before calling injectValratecMainActivity on the generated component, so later
 * callbacks see the flag and never inject twice. The cast throws if the component does not
 * implement the injector interface.
 */
package kr.co.valratec.activity.home;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class ValratecMainActivityListener implements OnContextAvailableListener {
    public final ValratecMainActivity activity;

    public ValratecMainActivityListener(ValratecMainActivity valratecMainActivity) {
        this.activity = valratecMainActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        ValratecMainActivity valratecMainActivity = this.activity;
        if (!valratecMainActivity.injected) {
            valratecMainActivity.injected = true;
            ((ValratecMainActivity_GeneratedInjector) valratecMainActivity.generatedComponent()).injectValratecMainActivity(valratecMainActivity);
        }
    }
}
