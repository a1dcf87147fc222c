/*
 * Performs the one-time injection step for TireReservationByVisitStoreActivity when its context is
 * ready; the base class registers this listener at construction.
 */
package kr.co.valratec.presentation.mvvm.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireReservationByVisitStoreActivity$1 implements OnContextAvailableListener {
    public final TireReservationByVisitStoreActivity activity;

    public Hilt_TireReservationByVisitStoreActivity$1(TireReservationByVisitStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireReservationByVisitStoreActivity hiltActivity = this.activity;
        // Because the flag is set first, later callbacks skip this; getClass() merely forces the
        // component's cast to the injector interface and a null check.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireReservationByVisitStoreActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
