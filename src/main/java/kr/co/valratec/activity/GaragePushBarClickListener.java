/*
 * Push bar click handler that opens the garage service screen for the gid in the captured legacy
 * payload. It passes the activity, the gid, and null for the four remaining arguments of
 * startGarageServiceActivity.
 */
package kr.co.valratec.activity;

import android.view.View;

import kr.co.valratec.model.vo.impl.LegacyPushPayloadVO;

class GaragePushBarClickListener implements View.OnClickListener {
    public final ValratecBaseActivity activity;
    public final LegacyPushPayloadVO legacyPushPayload;

    public GaragePushBarClickListener(ValratecBaseActivity valratecBaseActivity, LegacyPushPayloadVO legacyPushPayloadVO) {
        this.activity = valratecBaseActivity;
        this.legacyPushPayload = legacyPushPayloadVO;
    }

    @Override
    public final void onClick(View view) {
        // The gid is passed on as read, with no empty check at this point.
        String gid = this.legacyPushPayload.getGid();
        ValratecActivityManager.INSTANCE.startGarageServiceActivity(this.activity, null, gid, null, null, null);
    }
}
