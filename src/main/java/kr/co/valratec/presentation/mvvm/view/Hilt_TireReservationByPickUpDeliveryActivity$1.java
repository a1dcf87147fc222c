/*
 * Performs the one-time injection step for TireReservationByPickUpDeliveryActivity once the
 * activity's context is available; its base class registers this listener at construction.
 */
package kr.co.valratec.presentation.mvvm.view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireReservationByPickUpDeliveryActivity$1 implements OnContextAvailableListener {
    public final TireReservationByPickUpDeliveryActivity activity;

    public Hilt_TireReservationByPickUpDeliveryActivity$1(TireReservationByPickUpDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireReservationByPickUpDeliveryActivity hiltActivity = this.activity;
        // Setting the flag first makes later callbacks skip this block; getClass() only forces the
        // cast of the component to the injector interface and a null check on it.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireReservationByPickUpDeliveryActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
