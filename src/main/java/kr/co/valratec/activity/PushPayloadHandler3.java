package kr.co.valratec.activity;

import kr.co.valratec.widget.dialog.ValratecDialog;

class PushPayloadHandler3 implements ValratecDialog.OnClickListener {
    public PushPayloadHandler3() {
    }

    @Override
    public final void onClick(ValratecDialog valratecDialog) {
        valratecDialog.dismiss(true);
    }
}
