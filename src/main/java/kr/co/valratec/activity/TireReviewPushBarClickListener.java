/*
 * Push bar click handler that starts the tire shop review for the payload's oid through
 * ValratecActivityManager. When the oid is null or empty it does nothing.
 */
package kr.co.valratec.activity;

import android.text.TextUtils;
import android.view.View;

import kr.co.valratec.model.vo.impl.LegacyPushPayloadVO;

class TireReviewPushBarClickListener implements View.OnClickListener {
    public final LegacyPushPayloadVO legacyPushPayload;
    public final ValratecBaseActivity activity;

    public TireReviewPushBarClickListener(ValratecBaseActivity valratecBaseActivity, LegacyPushPayloadVO legacyPushPayloadVO) {
        this.activity = valratecBaseActivity;
        this.legacyPushPayload = legacyPushPayloadVO;
    }

    @Override
    public final void onClick(View view) {
        // getOid is read twice, once for this check and once for the call, so the check and the
        // call both rely on the same payload value.
        if (!TextUtils.isEmpty(this.legacyPushPayload.getOid())) {
            ValratecActivityManager.INSTANCE.startTireShopReview(this.activity, this.legacyPushPayload.getOid());
        }
    }
}
