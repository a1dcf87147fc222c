/*
 * Context-available callback added by the Hilt_AuthWithdrawalActivity constructor. On its first
 * call it sets the injected flag and casts the generated component to
 * AuthWithdrawalActivity_GeneratedInjector. Any later call is skipped by the flag check.
 */
package kr.co.valratec.activity.authentication;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AuthWithdrawalActivity$1 implements OnContextAvailableListener {
    public final AuthWithdrawalActivity activity;

    public Hilt_AuthWithdrawalActivity$1(AuthWithdrawalActivity authWithdrawalActivity) {
        this.activity = authWithdrawalActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_AuthWithdrawalActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((AuthWithdrawalActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
