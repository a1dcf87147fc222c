/*
 * Context listener registered by TireListActivity's constructor: on the first context callback it
 * sets the activity's injected flag and looks up its activity component, and the flag stops any
 * later callback from repeating this.
 */
package kr.co.valratec.presentation.mvvm.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireListActivity$1 implements OnContextAvailableListener {
    public final TireListActivity activity;

    public Hilt_TireListActivity$1(TireListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireListActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireListActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
