/*
 * Context-available callback that resolves the activity's component once the activity's context
 * first exists.
 */
package kr.co.valratec.activity.fenvinia;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FenviNiaActivity$1 implements OnContextAvailableListener {
    public final FenviNiaActivity activity;

    public Hilt_FenviNiaActivity$1(FenviNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_FenviNiaActivity injectedActivity = this.activity;
        // The flag makes later context callbacks return early, so this listener resolves the
        // component at most once per activity.
        if (injectedActivity.injected) {
            return;
        }
        injectedActivity.injected = true;
        // No members to inject; only the component's type is checked.
        ((FenviNiaActivity_GeneratedInjector) injectedActivity.generatedComponent())
                .getClass();
    }
}
