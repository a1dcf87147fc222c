/*
 * Confirm handler for a push dialog. It closes the dialog first. It opens a link only when the
 * legacy payload's URL is non-empty, and it keys that link with the category label that
 * NotificationType gives for the payload type. ValratecActivityManager opens it from the captured
 * activity.
 */
package kr.co.valratec.activity;

import android.text.TextUtils;

import kr.co.valratec.constant.NotificationType;
import kr.co.valratec.widget.dialog.ValratecDialog;

/**
 * Behaves the same as NoticePushConfirmListener: it dismisses the dialog, then opens the legacy
 * payload's notification link.
 */
class EventPushConfirmListener implements ValratecDialog.OnClickListener {
    public final ValratecBaseActivity.OnReceivePushPayloadParam payload;
    public final ValratecBaseActivity activity;

    public EventPushConfirmListener(ValratecBaseActivity.OnReceivePushPayloadParam onReceivePushPayloadParam, ValratecBaseActivity valratecBaseActivity) {
        this.payload = onReceivePushPayloadParam;
        this.activity = valratecBaseActivity;
    }

    @Override
    public final void onClick(ValratecDialog valratecDialog) {
        // Dismissal runs before the URL check, so the dialog closes whether or not a link is
        // opened.
        valratecDialog.dismiss(true);
        ValratecBaseActivity.OnReceivePushPayloadParam onReceivePushPayloadParam = this.payload;
        // TextUtils.isEmpty treats null and an empty string alike, so confirming a payload with
        // neither only closes the dialog.
        if (!TextUtils.isEmpty(onReceivePushPayloadParam.getLegacyPayload().getUrl())) {
            String key = NotificationType.Companion.categoryLabel(onReceivePushPayloadParam.getLegacyPayload().getType());
            ValratecActivityManager.INSTANCE.openNotificationLink(this.activity, key, onReceivePushPayloadParam.getLegacyPayload().getUrl());
        }
    }
}
