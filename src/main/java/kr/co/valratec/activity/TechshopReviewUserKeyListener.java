/*
 * Handles the result of the techshop user key fetch. When both the captured oid and the delivered
 * key are non-empty, it opens the shop review in TECHSHOP_REVIEW_MODE_UNKNOWN mode through the
 * originating click listener's activity. In every case it then logs a Techshop_In event to
 * AppsFlyer and to Firebase Analytics.
 */
package kr.co.valratec.activity;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import kr.co.valratec.ValratecApplication;
import kr.co.valratec.controller.PreloadableDataController;

/**
 * Callback for the techshop user key fetch started by TechshopReviewPushBarClickListener. It
 * opens the shop review for the captured oid.
 */
class TechshopReviewUserKeyListener implements PreloadableDataController.ITechshopTechshopUserKeyDataListener {
    public final TechshopReviewPushBarClickListener clickListener;
    public final String oid;

    public TechshopReviewUserKeyListener(TechshopReviewPushBarClickListener clickListener, String oid) {
        this.clickListener = clickListener;
        this.oid = oid;
    }

    @Override
    public final void onUserKey(String userKey) {
        String oid = this.oid;
        if (!TextUtils.isEmpty(oid) && !TextUtils.isEmpty(userKey)) {
            ValratecActivityManager.INSTANCE.openTechshopShopReview(this.clickListener.activity, "TECHSHOP_REVIEW_MODE_UNKNOWN", oid, userKey);
        }
        // Logging runs outside the check above, so the event is recorded even when no review was
        // opened.
        AppsFlyerLib.getInstance().logEvent(ValratecApplication.appContext, "af_Techshop_In", null);
        // Any exception from Firebase is swallowed, including requireNonNull failing on a null app
        // context, so onUserKey still returns normally.
        try {
            FirebaseAnalytics.getInstance(Objects.requireNonNull(ValratecApplication.appContext)).logEvent("Techshop_In", null);
        } catch (Exception e) {
        }
    }
}
