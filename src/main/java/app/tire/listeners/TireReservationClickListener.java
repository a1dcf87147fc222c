/*
 * Handles clicks on a TireReservationByPickUpDeliveryActivity, chosen by mode. Mode 0 passes false
 * to updateInfoIcon, mode 1 logs an analytics event and then passes true, and any other mode
 * finishes the activity.
 */
package app.tire.listeners;

import android.view.View;

import kr.co.valratec.constant.AnalyticsNew;
import kr.co.valratec.presentation.mvvm.view.TireReservationByPickUpDeliveryActivity;

public final class TireReservationClickListener implements View.OnClickListener {
    public final int mode;
    public final TireReservationByPickUpDeliveryActivity activity;

    public TireReservationClickListener(TireReservationByPickUpDeliveryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                TireReservationByPickUpDeliveryActivity tireReservationByPickUpDeliveryActivity = this.activity;
                tireReservationByPickUpDeliveryActivity.updateInfoIcon(false);
                return;
            case 1:
                TireReservationByPickUpDeliveryActivity tireReservationByPickUpDeliveryActivity2 = this.activity;
                // The event is logged before the icon update, so it is recorded even if the update
                // throws; only mode 1 logs.
                AnalyticsNew.INSTANCE.logEvent(tireReservationByPickUpDeliveryActivity2, "click_info_icon_in_tire_shop_list", null);
                tireReservationByPickUpDeliveryActivity2.updateInfoIcon(true);
                return;
            default:
                TireReservationByPickUpDeliveryActivity tireReservationByPickUpDeliveryActivity3 = this.activity;
                tireReservationByPickUpDeliveryActivity3.finish();
                return;
        }
    }
}
