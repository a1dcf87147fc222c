/*
 * Confirm handler for a push notice dialog. It dismisses the dialog, then passes the legacy
 * payload's URL to ValratecActivityManager.openNotificationLink. That call is keyed by the
 * category label NotificationType derives from the payload type.
 */
package kr.co.valratec.activity;

import android.text.TextUtils;

import kr.co.valratec.constant.NotificationType;
import kr.co.valratec.widget.dialog.ValratecDialog;

class NoticePushConfirmListener implements ValratecDialog.OnClickListener {
    public final ValratecBaseActivity.OnReceivePushPayloadParam payload;
    public final ValratecBaseActivity activity;

    public NoticePushConfirmListener(ValratecBaseActivity.OnReceivePushPayloadParam onReceivePushPayloadParam, ValratecBaseActivity valratecBaseActivity) {
        this.payload = onReceivePushPayloadParam;
        this.activity = valratecBaseActivity;
    }

    @Override
    public final void onClick(ValratecDialog valratecDialog) {
        valratecDialog.dismiss(true);
        ValratecBaseActivity.OnReceivePushPayloadParam onReceivePushPayloadParam = this.payload;
        // A null or empty URL skips navigation entirely. The payload type is read only once a link
        // is known, so confirming such a push just closes the dialog.
        if (!TextUtils.isEmpty(onReceivePushPayloadParam.getLegacyPayload().getUrl())) {
            String key = NotificationType.Companion.categoryLabel(onReceivePushPayloadParam.getLegacyPayload().getType());
            ValratecActivityManager.INSTANCE.openNotificationLink(this.activity, key, onReceivePushPayloadParam.getLegacyPayload().getUrl());
        }
    }
}
