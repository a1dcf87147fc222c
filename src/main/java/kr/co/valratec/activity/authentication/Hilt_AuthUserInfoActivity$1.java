/*
 * Context-available callback registered by the Hilt_AuthUserInfoActivity constructor. On the first
 * call it sets the activity's injected flag, then casts the generated component to
 * AuthUserInfoActivity_GeneratedInjector. Later calls do nothing because the flag is already true.
 */
package kr.co.valratec.activity.authentication;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_AuthUserInfoActivity$1 implements OnContextAvailableListener {
    public final AuthUserInfoActivity activity;

    public Hilt_AuthUserInfoActivity$1(AuthUserInfoActivity authUserInfoActivity) {
        this.activity = authUserInfoActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_AuthUserInfoActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((AuthUserInfoActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
