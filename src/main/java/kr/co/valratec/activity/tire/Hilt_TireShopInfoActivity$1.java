/*
 * Runs when TireShopInfoActivity gets its context and, on the first call, marks it injected and
 * fetches its component, cast to the injector type. Later calls see the flag and return.
 */
package kr.co.valratec.activity.tire;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireShopInfoActivity$1 implements OnContextAvailableListener {
    public final TireShopInfoActivity activity;

    public Hilt_TireShopInfoActivity$1(TireShopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireShopInfoActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireShopInfoActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
