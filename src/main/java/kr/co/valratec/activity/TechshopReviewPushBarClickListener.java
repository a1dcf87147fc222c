/*
 * Click handler for a techshop review push. The payload is kept, but only its oid is used, and it
 * is read again on each click. A new TechshopReviewUserKeyListener receives that oid and this
 * listener, and it later reaches the activity through this object's activity field.
 */
package kr.co.valratec.activity;

import android.view.View;

import kr.co.valratec.controller.PreloadableDataController;
import kr.co.valratec.model.vo.impl.LegacyPushPayloadVO;

/**
 * Reads the oid when clicked and starts the user-key fetch. Navigation and analytics happen in
 * TechshopReviewUserKeyListener.
 */
class TechshopReviewPushBarClickListener implements View.OnClickListener {
    public final LegacyPushPayloadVO legacyPushPayload;
    public final ValratecBaseActivity activity;

    public TechshopReviewPushBarClickListener(ValratecBaseActivity valratecBaseActivity, LegacyPushPayloadVO legacyPushPayloadVO) {
        this.activity = valratecBaseActivity;
        this.legacyPushPayload = legacyPushPayloadVO;
    }

    @Override
    public final void onClick(View view) {
        String oid = this.legacyPushPayload.getOid();
        // Each click starts its own fetch with a fresh callback, so repeated clicks can produce
        // repeated callbacks.
        PreloadableDataController.Companion.getInstance().fetchTechshopUserKey(new TechshopReviewUserKeyListener(this, oid));
    }
}
