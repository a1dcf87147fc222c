/*
 * Triggers Hilt injection for the detail activity once its context exists, fetching the component
 * through the activity's lazily built component manager.
 */
package kr.co.valratec.activity.estimation.box;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_RepairEstimationDetailActivity$1 implements OnContextAvailableListener {
    public final Hilt_RepairEstimationDetailActivity activity;

    public Hilt_RepairEstimationDetailActivity$1(Hilt_RepairEstimationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_RepairEstimationDetailActivity activity = this.activity;
        // Checked on every context callback; only the first one flips it and asks
        // generatedComponent for the injector, which also creates the component manager.
        if (!activity.injected) {
            activity.injected = true;
            RepairEstimationDetailActivity_GeneratedInjector injector = (RepairEstimationDetailActivity_GeneratedInjector) activity.generatedComponent();
            // The injector declares no members, so only its presence is checked.
            injector.getClass();
        }
    }
}
