package kr.co.valratec.activity;

import kr.co.valratec.widget.dialog.ValratecDialog;

/**
 * Close-only action that dismisses the dialog and does nothing else.
 */
class PushPayloadHandler$1 implements ValratecDialog.OnClickListener {
    public PushPayloadHandler$1() {
    }

    @Override
    public final void onClick(ValratecDialog valratecDialog) {
        valratecDialog.dismiss(true);
    }
}
