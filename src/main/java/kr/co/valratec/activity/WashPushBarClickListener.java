/*
 * Push bar click handler that ignores any payload and only asks the captured activity to show its
 * service stop dialog.
 */
package kr.co.valratec.activity;

import android.view.View;

class WashPushBarClickListener implements View.OnClickListener {
    public final ValratecBaseActivity activity;

    public WashPushBarClickListener(ValratecBaseActivity valratecBaseActivity) {
        this.activity = valratecBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showServiceStopDialog();
    }
}
