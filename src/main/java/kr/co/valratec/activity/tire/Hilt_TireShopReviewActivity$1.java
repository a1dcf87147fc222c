/*
 * Runs when TireShopReviewActivity's context becomes available. The first call sets its injected
 * flag and fetches the component, cast to the injector type, and later calls return at once.
 */
package kr.co.valratec.activity.tire;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireShopReviewActivity$1 implements OnContextAvailableListener {
    public final TireShopReviewActivity activity;

    public Hilt_TireShopReviewActivity$1(TireShopReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireShopReviewActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireShopReviewActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
