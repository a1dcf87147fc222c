/*
 * Runs when TireReservationChangeActivity's context becomes available. On the first call only, it
 * sets the activity's injected flag and fetches its component, cast to the injector type. Later
 * calls find the flag set and return.
 */
package kr.co.valratec.activity.tire;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireReservationChangeActivity$1 implements OnContextAvailableListener {
    public final TireReservationChangeActivity activity;

    public Hilt_TireReservationChangeActivity$1(TireReservationChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireReservationChangeActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireReservationChangeActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
