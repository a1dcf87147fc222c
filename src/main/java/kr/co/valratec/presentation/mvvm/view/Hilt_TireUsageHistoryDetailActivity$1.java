/*
 * Performs the one-time injection step for TireUsageHistoryDetailActivity once its context is
 * available; the activity's base class registers this listener when constructed.
 */
package kr.co.valratec.presentation.mvvm.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireUsageHistoryDetailActivity$1 implements OnContextAvailableListener {
    public final TireUsageHistoryDetailActivity activity;

    public Hilt_TireUsageHistoryDetailActivity$1(TireUsageHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireUsageHistoryDetailActivity hiltActivity = this.activity;
        // The flag is set before the cast so later callbacks skip the block; getClass() only
        // forces the component's cast to the injector interface and a null check.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireUsageHistoryDetailActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
