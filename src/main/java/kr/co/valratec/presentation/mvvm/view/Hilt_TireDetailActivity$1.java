/*
 * Context listener that TireDetailActivity registers in its constructor: when the context becomes
 * available, it fetches the activity component once and sets the injected flag.
 */
package kr.co.valratec.presentation.mvvm.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireDetailActivity$1 implements OnContextAvailableListener {
    public final TireDetailActivity activity;

    public Hilt_TireDetailActivity$1(TireDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireDetailActivity hiltActivity = this.activity;
        // The shared flag keeps this to a single pass.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireDetailActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
