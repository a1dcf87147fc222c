/*
 * Context-available callback registered by the Hilt_LoginActivity constructor. The first call
 * flips injected to true and casts the generated component to LoginActivity_GeneratedInjector, and
 * later calls see the flag and return.
 */
package kr.co.valratec.activity.authentication;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LoginActivity$1 implements OnContextAvailableListener {
    public final LoginActivity activity;

    public Hilt_LoginActivity$1(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_LoginActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((LoginActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
