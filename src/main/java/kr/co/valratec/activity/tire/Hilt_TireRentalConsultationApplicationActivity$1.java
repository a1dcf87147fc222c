/*
 * Runs when TireRentalConsultationApplicationActivity gets its context. If that activity has not
 * been injected yet, it sets the injected flag and fetches the activity component, cast to the
 * activity's injector type. Setting the flag first makes later callbacks do nothing.
 */
package kr.co.valratec.activity.tire;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TireRentalConsultationApplicationActivity$1 implements OnContextAvailableListener {
    public final TireRentalConsultationApplicationActivity activity;

    public Hilt_TireRentalConsultationApplicationActivity$1(TireRentalConsultationApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TireRentalConsultationApplicationActivity hiltActivity = this.activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((TireRentalConsultationApplicationActivity_GeneratedInjector) hiltActivity.generatedComponent()).getClass();
        }
    }
}
