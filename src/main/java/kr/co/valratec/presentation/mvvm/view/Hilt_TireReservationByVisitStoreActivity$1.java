package kr.co.valratec.presentation.mvvm.view;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available callback that performs the single injection for its activity.
 */
class Hilt_TireReservationByVisitStoreActivity$1 implements OnContextAvailableListener {
    public final TireReservationByVisitStoreActivity activity;

    public Hilt_TireReservationByVisitStoreActivity$1(TireReservationByVisitStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity activity) {
        Hilt_TireReservationByVisitStoreActivity hiltActivity = this.activity;
        // The flag is on the activity, so repeated dispatch injects only once.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireReservationByVisitStoreActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
