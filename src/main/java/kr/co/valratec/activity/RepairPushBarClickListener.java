package kr.co.valratec.activity;

import android.net.Uri;
import android.view.View;

import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler;
import kr.co.valratec.model.vo.impl.PushPayLoad;

class RepairPushBarClickListener implements View.OnClickListener {
    public final ValratecBaseActivity activity;
    public final PushPayLoad pushPayload;

    public RepairPushBarClickListener(ValratecBaseActivity valratecBaseActivity, PushPayLoad pushPayLoad) {
        this.activity = valratecBaseActivity;
        this.pushPayload = pushPayLoad;
    }

    @Override
    public final void onClick(View view) {
        // The URL is appended without encoding, and a null URL becomes the literal text null in
        // the query.
        Uri uri = Uri.parse(new StringBuilder("valratec://repair_webview?url=").append(this.pushPayload.getUrl()).toString());
        CustomUrlSchemeHandler.Companion.handleStartUrl(this.activity, uri);
    }
}
