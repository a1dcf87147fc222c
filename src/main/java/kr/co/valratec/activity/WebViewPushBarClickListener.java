/*
 * Push bar click handler that opens the legacy payload's URL in an in-app web view. Each click
 * builds a fresh WebViewParams and hands it to ValratecActivityManager.startWebViewWithParams
 * together with the captured activity.
 */
package kr.co.valratec.activity;

import android.view.View;

import kr.co.valratec.activity.common.web.WebViewParams;
import kr.co.valratec.model.vo.impl.LegacyPushPayloadVO;

class WebViewPushBarClickListener implements View.OnClickListener {
    public final LegacyPushPayloadVO legacyPushPayload;
    public final ValratecBaseActivity activity;

    public WebViewPushBarClickListener(ValratecBaseActivity valratecBaseActivity, LegacyPushPayloadVO legacyPushPayloadVO) {
        this.activity = valratecBaseActivity;
        this.legacyPushPayload = legacyPushPayloadVO;
    }

    @Override
    public final void onClick(View view) {
        // The link and both button flags are set just below. The remaining constructor
        // arguments keep their values.
        WebViewParams params = new WebViewParams();
        // No empty check runs here, so startWebViewWithParams is called even when the payload URL
        // is null or empty.
        params.setUrl(this.legacyPushPayload.getUrl());
        params.setShowCloseButton(true);
        params.setShowBackButton(true);
        ValratecActivityManager.INSTANCE.startWebViewWithParams(this.activity, params);
    }
}
