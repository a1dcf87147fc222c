/*
 * Handles two buttons of the no-tire reason screen, chosen by the construction mode. Mode 0 just
 * finishes the activity. Any other mode logs the click_cs_in_no_tire analytics event with no extra
 * parameters, then calls ValratecActivityManager.openHappytalk with the activity.
 */
package app.listeners;

import android.view.View;

import kr.co.valratec.activity.ValratecActivityManager;
import kr.co.valratec.activity.tire.TireEmptyReasonActivity;
import kr.co.valratec.constant.AnalyticsNew;

public final class TireEmptyReasonClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;

    public /* synthetic */ TireEmptyReasonClickListener(TireEmptyReasonActivity tireEmptyReasonActivity, int i) {
        this.mode = i;
        this.activity = tireEmptyReasonActivity;
    }

    @Override
    public final void onClick(View view) {
        TireEmptyReasonActivity tireEmptyReasonActivity = this.activity;
        switch (mode) {
            case 0:
                tireEmptyReasonActivity.finish();
                return;
            default:
                // The event is logged before the other screen opens, so the click is recorded
                // first.
                AnalyticsNew.INSTANCE.logEvent(tireEmptyReasonActivity, "click_cs_in_no_tire", null);
                ValratecActivityManager.INSTANCE.openHappytalk(tireEmptyReasonActivity);
                return;
        }
    }

    public final /* synthetic */ TireEmptyReasonActivity activity;
}
