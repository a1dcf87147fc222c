package kr.co.valratec.activity;

import kr.co.valratec.widget.dialog.ValratecDialog;

/**
 * Close-only action that dismisses the dialog and does nothing else.
 */
class PushPayloadHandler1 implements ValratecDialog.OnClickListener {
    public PushPayloadHandler1() {
    }

    @Override
    public final void onClick(ValratecDialog valratecDialog) {
        valratecDialog.dismiss(true);
    }
}
