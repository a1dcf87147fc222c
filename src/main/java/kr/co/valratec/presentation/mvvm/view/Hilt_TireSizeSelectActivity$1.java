/*
 * Runs TireSizeSelectActivity's injection step a single time when the activity's context becomes
 * available; the base class adds it in its constructor.
 */
package kr.co.valratec.presentation.mvvm.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireSizeSelectActivity$1 implements OnContextAvailableListener {
    public final TireSizeSelectActivity activity;

    public Hilt_TireSizeSelectActivity$1(TireSizeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireSizeSelectActivity hiltActivity = this.activity;
        // Setting the flag first makes repeat callbacks skip this; getClass() only forces the cast
        // to the injector interface and a null check.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireSizeSelectActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
